package com.valvatec.album.drive;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.googleapis.drive.DriveServer;
import com.valvatec.album.R;
import com.valvatec.album.bean.DirBean;
import com.valvatec.album.ui.activity.FileActivity;
import com.valvatec.album.ui.activity.GoogleMemberActivity;
import com.valvatec.album.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.context.AppContext;
import app.privacy.data.AppRestulStore;
import app.privacy.data.DirRepository;
import app.privacy.data.FileRepository;
import credential.GoogleDriveCredential;
import transport.AppHttpTransport;

/** Backing up selected files of an album, opened over Home, to Google Drive. */
@RunWith(RobolectricTestRunner.class)
public class DriveBackupTest {
    private static final String ACCOUNT = "member@example.com";
    private final Application app = RuntimeEnvironment.getApplication();
    private DriveServer server;
    private FileActivity activity;
    private ActivityController<FileActivity> controller;
    private ActivityController<HomeActivity> home;

    @Before
    public void openAlbumWithTwoFiles() throws Exception {
        server = DriveServer.start();
        System.setProperty(AppHttpTransport.ROOT_URL_PROPERTY, server.rootUrl());
        System.setProperty(SignInHubActivity.ACCOUNT_PROPERTY, ACCOUNT);
        AppContext.setAppContext(app);
        DirBean album = DirRepository.createDir("Trip", 2);
        for (String name : new String[] {"a.jpg", "b.mp4"}) {
            File picked = new File(app.getCacheDir(), name);
            Files.write(picked.toPath(), ("bytes of " + name).getBytes());
            FileRepository.createFile(album.dirPath + "/" + name, picked.getPath(), name, name.endsWith(".mp4") ? 1 : 0, 0);
        }
        // Home stays beneath the album, with the Drive panel in its Me tab beside the albums tab.
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        tap(((ViewGroup) ((ViewGroup) home.get().findViewById(R.id.tab)).getChildAt(0)).getChildAt(1));
        controller = Robolectric.buildActivity(FileActivity.class,
                new Intent(app, FileActivity.class).putExtra("dirId", album.getId())).setup();
        activity = controller.get();
    }

    @After
    public void stopDrive() {
        // Closing the screen ends its bus subscription, which later tests' events would reach.
        controller.pause().stop().destroy();
        home.pause().stop().destroy();
        server.stop();
        System.clearProperty(AppHttpTransport.ROOT_URL_PROPERTY);
        System.clearProperty(SignInHubActivity.ACCOUNT_PROPERTY);
    }

    @Test
    public void memberSignsInAndBothSelectedFilesLandOnDriveWithTheirBytes() throws Exception {
        AppRestulStore.setSubscribed(app, true);
        selectAll();
        assertTrue(activity.findViewById(R.id.tv_backups).isShown());
        tap(activity.findViewById(R.id.tv_backups));

        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        Activity hub = Robolectric.buildActivity(SignInHubActivity.class, signIn.intent).setup().get();
        shadowOf(activity).receiveResult(signIn.intent, shadowOf(hub).getResultCode(), shadowOf(hub).getResultIntent());
        waitFor(() -> activity.getString(R.string.upload_successful).equals(ShadowToast.getTextOfLatestToast()));

        GoogleDriveCredential credential = GoogleDriveCredential.usingOAuth2(app, Collections.singleton(DriveScopes.DRIVE_FILE));
        credential.setSelectedAccount(new Account(ACCOUNT, "com.google"));
        Drive drive = new Drive.Builder(new AppHttpTransport(), new GsonFactory(), credential).setApplicationName("test").build();
        List<String> names = new ArrayList<>();
        for (com.google.api.services.drive.model.File file : drive.files().list().execute().getFiles()) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            drive.files().get(file.getId()).executeMediaAndDownloadTo(bytes);
            assertArrayEquals(("bytes of " + file.getName()).getBytes(), bytes.toByteArray());
            names.add(file.getName() + " " + file.getMimeType());
        }
        Collections.sort(names);
        assertEquals(List.of("a.jpg image/jpeg", "b.mp4 video/mp4"), names);
    }

    @Test
    public void nonMemberIsSentToTheMemberPage() throws Exception {
        selectAll();
        tap(activity.findViewById(R.id.tv_backups));
        assertEquals(GoogleMemberActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    private void selectAll() throws InterruptedException {
        tap(activity.findViewById(R.id.rightImg));
        RecyclerView grid = activity.findViewById(R.id.rv_picture);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            CheckBox box = grid.getChildAt(i).findViewById(R.id.cb_pic);
            box.setPressed(true);
            box.setChecked(true);
            box.setPressed(false);
        }
        assertEquals(2, grid.getChildCount());
    }

    /** Taps closer than 400 ms (wall clock) apart are dropped (AppUtils.isFastClick), so each tap waits. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(450);
        view.performClick();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
