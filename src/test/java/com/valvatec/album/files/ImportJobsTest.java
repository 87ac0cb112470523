package com.valvatec.album.files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.album.R;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.ui.activity.HomeActivity;
import com.valvatec.album.ui.fragment.HomeFragment;
import com.valvatec.album.ui.fragment.PictureFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.function.BooleanSupplier;

import adapter.HomeFileBaseAdapter;
import app.event.RxBus;
import app.privacy.data.AppRestulStore;
import app.privacy.data.DirRepository;
import app.privacy.data.FileRepository;
import app.util3.FileCountStore;
import app.util3.FileUtils;

/**
 * Imports from the home screen: photos into the albums tab, photos and documents into Home,
 * opening a document; a member's restore from the Home timeline.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void startHome() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void closeHome() throws InterruptedException {
        if (!home.isDestroyed()) controller.pause().stop().destroy();
        // The fast-click guard is process-wide: leave it clear for the next test's first tap.
        Thread.sleep(420);
    }

    private static void tap(View view) throws InterruptedException {
        Thread.sleep(420);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private View page(Class<? extends Fragment> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError(type.getSimpleName());
    }

    private File deviceFile(String name, byte[] bytes) throws Exception {
        File file = new File(app.getExternalFilesDir("Download"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bytes != null) {
                out.write(bytes);
            } else {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        return file;
    }

    /** Confirms the import tip shown before the first import. */
    private void confirmTip() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void answerPicker(File file) {
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /** Opens the albums tab, taps import and confirms the tip. */
    private void startAlbumsTabImport() throws InterruptedException {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab)).getChildAt(0);
        tap(tabs.getChildAt(1));
        tap(page(PictureFragment.class).findViewById(R.id.btn_import));
        confirmTip();
    }

    @Test
    public void photosImportedInTheAlbumsTabGoToTheMainAlbum() throws Exception {
        File photo = deviceFile("beach.png", null);
        startAlbumsTabImport();
        answerPicker(photo);
        String main = FileUtils.getFileSavePath() + "/" + app.getString(R.string.dir_main);
        waitFor(() -> FileRepository.getFilesIn(main).size() == 1);
        FileBean row = FileRepository.getFilesIn(main).get(0);
        assertEquals(photo.getPath(), row.orginFilePath);
        assertTrue(new File(row.filePath).isFile());
        assertFalse(photo.exists());
    }

    @Test
    public void leavingDuringAnAlbumsTabImportStillFinishesIt() throws Exception {
        File photo = deviceFile("hill.png", null);
        startAlbumsTabImport();
        int before = FileCountStore.getFileNum(app);
        // An open transaction holds the import's row write until the screen is gone.
        SQLiteDatabase db = LitePal.getDatabase();
        db.beginTransaction();
        answerPicker(photo);
        controller.pause().stop().destroy();
        db.endTransaction();
        waitFor(() -> FileCountStore.getFileNum(app) == before + 1);
    }

    @Test
    public void photoImportedIntoHomeIsListedOnTheImagesTab() throws Exception {
        File photo = deviceFile("cat.png", null);
        tap(page(HomeFragment.class).findViewById(R.id.btn_add));
        confirmTip();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_image));
        answerPicker(photo);
        String homeDir = DirRepository.getHomeDir(app).dirPath;
        RecyclerView list = page(HomeFragment.class).findViewById(R.id.rv_picture);
        waitFor(() -> FileRepository.getFilesIn(homeDir).size() == 1 && list.getAdapter().getItemCount() == 2);
        assertTrue(new File(homeDir, "cat.png").isFile());
        assertFalse(photo.exists());
    }

    @Test
    public void documentImportedIntoHomeOpensThroughTheFileProvider() throws Exception {
        byte[] text = "minutes of the meeting".getBytes();
        File doc = deviceFile("notes.txt", text);
        ComponentName viewer = new ComponentName("org.example.viewer", "org.example.viewer.View");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("text/plain");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(viewer, filter);

        View page = page(HomeFragment.class);
        tap(page.findViewById(R.id.btn_add));
        confirmTip();
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_file));
        answerPicker(doc);
        File kept = new File(app.getFilesDir(), "docs/notes.txt");
        waitFor(kept::isFile);
        tap(page.findViewById(R.id.tab_file));
        RecyclerView list = page.findViewById(R.id.rv_picture);
        // The date title, then the newest document first.
        waitFor(() -> list.getAdapter().getItemCount() >= 2);

        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        tap(holder.itemView);
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content", open.getData().getScheme());
        assertEquals("com.valvatec.album.fileProvider", open.getData().getAuthority());
        assertTrue((open.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(FileProvider.getUriForFile(app, "com.valvatec.album.fileProvider", kept), open.getData());
        assertArrayEquals(text, Files.readAllBytes(kept.toPath()));
    }

    @Test
    public void selectAllOnALongTimelineChecksThirtyFilesAndNoTitle() throws Exception {
        String homeDir = DirRepository.getHomeDir(app).dirPath;
        for (int i = 0; i < 31; i++) {
            FileRepository.createFile(homeDir + "/p" + i + ".png", "/sdcard/DCIM/p" + i + ".png", "p" + i + ".png", 0, 0);
        }
        RxBus.getInstance().post(7);
        View page = page(HomeFragment.class);
        RecyclerView list = page.findViewById(R.id.rv_picture);
        waitFor(() -> list.getAdapter().getItemCount() == 32);

        tap(page.findViewById(R.id.btnSelect));
        View selectAll = page.findViewById(R.id.cb_select_all);
        selectAll.setPressed(true);
        tap(selectAll);
        HomeFileBaseAdapter adapter = (HomeFileBaseAdapter) list.getAdapter();
        assertEquals(30, adapter.getCheckedFiles(false).size());
    }

    @Test
    public void memberRestoresAPhotoOfTheTimelineToWhereItCameFrom() throws Exception {
        AppRestulStore.setSubscribed(app, true);
        File photo = deviceFile("dog.png", null);
        String homeDir = DirRepository.getHomeDir(app).dirPath;
        FileBean row = FileRepository.createFile(homeDir + "/dog.png", photo.getPath(), "dog.png", 0, 0);
        RxBus.getInstance().post(7);
        View page = page(HomeFragment.class);
        RecyclerView list = page.findViewById(R.id.rv_picture);
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        tap(page.findViewById(R.id.btnSelect));
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        CheckBox box = holder.itemView.findViewById(R.id.cb_pic);
        box.setPressed(true);
        box.setChecked(true);
        tap(page.findViewById(R.id.tv_recover));
        waitFor(() -> list.getAdapter().getItemCount() == 0);
        assertTrue(photo.isFile());
        assertFalse(new File(row.filePath).exists());
        assertTrue(FileRepository.getFilesIn(homeDir).isEmpty());
    }
}
