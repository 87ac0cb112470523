package com.valvatec.album.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.googleapis.drive.DriveServer;
import com.valvatec.album.R;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.bean.UploadData;
import com.valvatec.album.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.drive.DriveUploader;
import app.event.RxBus;
import transport.AppHttpTransport;

@RunWith(RobolectricTestRunner.class)
public class GoogleCloudFragmentTest {
    private DriveServer server;
    private ActivityController<HomeActivity> home;

    @Before
    public void startDrive() throws Exception {
        // The fast-click guard (AppUtils.isFastClick) is process-wide: the panel's first tap waits it out.
        Thread.sleep(420);
        server = DriveServer.start();
        System.setProperty(AppHttpTransport.ROOT_URL_PROPERTY, server.rootUrl());
        System.setProperty(SignInHubActivity.ACCOUNT_PROPERTY, "member@example.com");
    }

    @After
    public void stopDrive() {
        home.pause().stop().destroy();
        server.stop();
        System.clearProperty(AppHttpTransport.ROOT_URL_PROPERTY);
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY);
    }

    @Test
    public void meTabPanelSignsInAndShowsTheStorageAndThePhotosAndVideosOnDrive() throws Exception {
        GoogleCloudFragment panel = meTabPanel();
        FragmentActivity activity = panel.requireActivity();
        View root = panel.requireView();
        TextView photos = root.findViewById(R.id.tv_photo_num);
        TextView videos = root.findViewById(R.id.tv_video_num);

        tap(root.findViewById(R.id.tv_google_cloud));
        finishSignIn(activity);
        waitFor(() -> photos.getText().toString().startsWith("0 "));
        assertEquals(View.VISIBLE, root.findViewById(R.id.lin_login_success).getVisibility());

        List<FileBean> backup = new ArrayList<>();
        for (String name : Arrays.asList("a.jpg", "b.png", "c.jpg", "d.mp4", "e.mp4", "f.txt")) {
            File file = new File(activity.getFilesDir(), name);
            Files.write(file.toPath(), name.getBytes());
            FileBean bean = new FileBean();
            bean.fileName = name;
            bean.filePath = file.getPath();
            backup.add(bean);
        }
        List<String> ids = waitForTask(new DriveUploader(UploadData.driveService).uploadFilesAsync(backup));
        assertEquals(6, ids.size());

        // Event 10 (posted after a backup sign-in) makes the panel sign in again and count anew.
        RxBus.getInstance().post(10);
        finishSignIn(activity);
        waitFor(() -> photos.getText().toString().startsWith("3 "));
        assertEquals("3 " + activity.getString(R.string.pieces), photos.getText().toString());
        assertEquals("2 " + activity.getString(R.string.videos), videos.getText().toString());
        // DriveServer's quota: the 30 bytes sent, of its 15 GiB limit.
        assertEquals(Formatter.formatFileSize(activity, 30) + " / " + Formatter.formatFileSize(activity, 15L << 30),
                ((TextView) root.findViewById(R.id.tv_storage_space)).getText().toString());
    }

    @Test
    public void cancelledSignInKeepsTheSignInPanelAndSaysSo() throws Exception {
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY);
        GoogleCloudFragment panel = meTabPanel();
        FragmentActivity activity = panel.requireActivity();

        tap(panel.requireView().findViewById(R.id.tv_google_cloud));
        finishSignIn(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.authorization_failure), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, panel.requireView().findViewById(R.id.lin_google_cloud).getVisibility());
        assertEquals(View.GONE, panel.requireView().findViewById(R.id.lin_login_success).getVisibility());
    }

    /** The app's start lands on Home; the user taps the Me tab, which shows the Drive panel. */
    private GoogleCloudFragment meTabPanel() throws InterruptedException {
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        tap(((ViewGroup) ((ViewGroup) home.get().findViewById(R.id.tab)).getChildAt(0)).getChildAt(2));
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment tab : home.get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFragment) {
                GoogleCloudFragment panel = (GoogleCloudFragment) tab.getChildFragmentManager().findFragmentById(R.id.fragment_google_cloud);
                assertTrue(tab.requireView().findViewById(R.id.tv_google_cloud).isShown());
                return panel;
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** Taps closer than 400 ms (wall clock) apart are dropped (AppUtils.isFastClick), so each tap waits. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(450);
        view.performClick();
    }

    private static void finishSignIn(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, request.intent).setup().get();
        shadowOf(activity).receiveResult(request.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T> T waitForTask(com.google.android.gms.tasks.Task<T> task) throws InterruptedException {
        waitFor(task::isComplete);
        return task.getResult();
    }
}
