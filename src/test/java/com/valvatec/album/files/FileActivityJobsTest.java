package com.valvatec.album.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.album.R;
import com.valvatec.album.bean.DirBean;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.ui.activity.FileActivity;
import com.valvatec.album.ui.activity.HomeActivity;
import com.valvatec.album.ui.activity.ImagePreViewActivity2;
import com.valvatec.album.ui.activity.MoveAlbumActivity2;
import com.valvatec.album.ui.activity.VideoPlayActivity;
import com.valvatec.album.ui.fragment.PictureFragment;
import com.valvatec.album.widget.PhotoView;
import com.valvatec.album.widget.VideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.privacy.data.DirRepository;
import app.privacy.data.FileRepository;
import app.util3.FileUtils;
import cn.jzvd.Jzvd;

/**
 * An album opened from the albums tab: import into it, preview a photo, play a video, restore,
 * delete, move to another album.
 */
@RunWith(RobolectricTestRunner.class)
public class FileActivityJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();
    private DirBean album;
    private FileActivity activity;

    /** Home, albums tab, tap on the album "Trip". */
    @Before
    public void openAlbum() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
        album = DirRepository.createDir("Trip", 2);
        DirRepository.createDir("Other", 2);
        HomeActivity home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab)).getChildAt(0);
        tap(tabs.getChildAt(1));
        RecyclerView albums = null;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            if (page instanceof PictureFragment) albums = page.getView().findViewById(R.id.rv_picture);
        }
        tap(child(albums, R.id.tv_dir_name, "Trip").findViewById(R.id.ll_dir));
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(album.getId(), open.getLongExtra("dirId", -1));
        activity = start(FileActivity.class, open);
    }

    @After
    public void closeScreens() throws InterruptedException {
        for (ActivityController<?> controller : started) controller.pause().stop().destroy();
        // The fast-click guard is process-wide: leave it clear for the next test's first tap.
        Thread.sleep(420);
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private File deviceFile(String name) throws Exception {
        File file = new File(app.getExternalFilesDir("DCIM"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps closer than 400 ms apart (wall clock) are dropped by AppUtils.isFastClick. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(420);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View child(RecyclerView list, int textId, String text) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(textId);
            if (view != null && text.contentEquals(view.getText())) return list.getChildAt(i);
        }
        throw new AssertionError(text);
    }

    private RecyclerView grid() {
        RecyclerView grid = activity.findViewById(R.id.rv_picture);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        return grid;
    }

    /** Picks two photos and a video in the host's picker after the import tip; waits for the grid. */
    private List<File> importThree() throws Exception {
        File a = deviceFile("a.png"), b = deviceFile("b.png"), v = deviceFile("v.mp4");
        ShadowMediaMetadataRetriever.addMetadata(v.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "61000");
        tap(activity.findViewById(R.id.btn_add));
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_right).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(a));
        clip.addItem(new ClipData.Item(Uri.fromFile(b)));
        clip.addItem(new ClipData.Item(Uri.fromFile(v)));
        picked.setClipData(clip);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, picked);
        waitFor(() -> grid().getAdapter().getItemCount() == 3);
        shadowOf(activity).clearNextStartedActivities();
        return List.of(a, b, v);
    }

    private View item(String name) {
        RecyclerView grid = grid();
        List<FileBean> files = FileRepository.getFilesIn(album.dirPath);
        for (int i = 0; i < files.size(); i++) {
            if (files.get(i).fileName.equals(name)) return grid.getChildAt(i);
        }
        throw new AssertionError(name);
    }

    private void select(String... names) throws InterruptedException {
        tap(activity.findViewById(R.id.rightImg));
        for (String name : names) {
            CheckBox box = item(name).findViewById(R.id.cb_pic);
            box.setPressed(true);
            box.setChecked(true);
            box.setPressed(false);
        }
    }

    @Test
    public void importedPhotosAndVideoAreCopiedInAndListed() throws Exception {
        List<File> picked = importThree();
        List<FileBean> rows = FileRepository.getFilesIn(album.dirPath);
        for (FileBean row : rows) {
            assertTrue(new File(row.filePath).isFile());
            assertTrue(row.filePath.startsWith(FileUtils.getFileSavePath() + "/Trip/"));
            assertEquals(row.fileName.endsWith(".mp4") ? 1 : 0, row.fileType);
        }
        for (File file : picked) assertFalse(file.exists());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());
    }

    @Test
    public void aPhotoThatCannotBeWrittenIntoTheAlbumStaysOnTheDevice() throws Exception {
        File blocked = new File(album.dirPath, "a.png");
        blocked.delete();
        assertTrue(blocked.mkdir());
        try {
            assertTrue(importThree().get(0).isFile());
        } finally {
            blocked.delete();
        }
    }

    @Test
    public void photoOpensInTheZoomablePreview() throws Exception {
        importThree();
        tap(item("a.png").findViewById(R.id.iv_pic));
        ImagePreViewActivity2 preview = start(ImagePreViewActivity2.class, shadowOf(activity).getNextStartedActivity());
        assertEquals("a.png", ((TextView) preview.findViewById(R.id.toolbar_title)).getText().toString());
        PhotoView photo = preview.findViewById(R.id.iv_pic);
        assertEquals(ImageView.ScaleType.MATRIX, photo.getScaleType());
    }

    @Test
    public void videoPlaysInThePlayerAndIsReleasedOnClose() throws Exception {
        importThree();
        tap(item("v.mp4").findViewById(R.id.iv_pic));
        Intent play = shadowOf(activity).getNextStartedActivity();
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class, play).setup();
        VideoPlayer player = controller.get().findViewById(R.id.videoView);
        assertEquals(FileUtils.getFileSavePath() + "/Trip/v.mp4", player.jzDataSource.getCurrentUrl().toString());
        assertEquals("v.mp4", player.titleTextView.getText().toString());
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        controller.pause().stop().destroy();
        assertTrue(Jzvd.CURRENT_JZVD == null);
    }

    @Test
    public void restoredFileGoesBackToWhereItCameFrom() throws Exception {
        File original = importThree().get(0);
        select("a.png");
        tap(activity.findViewById(R.id.tv_recover));
        waitFor(() -> grid().getAdapter().getItemCount() == 2);
        assertEquals(2, FileRepository.getFilesIn(album.dirPath).size());
        assertTrue(original.isFile());
        assertFalse(new File(album.dirPath, "a.png").exists());
    }

    @Test
    public void deletedFileIsGoneFromListAndDisk() throws Exception {
        importThree();
        select("b.png");
        tap(activity.findViewById(R.id.tv_delete));
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_right).performClick();
        waitFor(() -> grid().getAdapter().getItemCount() == 2);
        assertEquals(2, FileRepository.getFilesIn(album.dirPath).size());
        assertFalse(new File(album.dirPath, "b.png").exists());
    }

    @Test
    public void twoFilesMoveToTheAlbumTapped() throws Exception {
        importThree();
        select("a.png", "b.png");
        tap(activity.findViewById(R.id.tv_move));
        MoveAlbumActivity2 move = start(MoveAlbumActivity2.class, shadowOf(activity).getNextStartedActivity());
        tap(child(move.findViewById(R.id.rv_dir), R.id.tv_dir_name, "Other").findViewById(R.id.ll_dir));
        android.app.Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(R.id.dia_content)).getText().toString().contains("Other"));
        tip.findViewById(R.id.dia_right).performClick();
        waitFor(move::isFinishing);
        waitFor(() -> grid().getAdapter().getItemCount() == 1);
        String other = FileUtils.getFileSavePath() + "/Other";
        assertEquals(2, FileRepository.getFilesIn(other).size());
        assertTrue(new File(other, "a.png").isFile());
        assertTrue(new File(other, "b.png").isFile());
        assertFalse(new File(album.dirPath, "a.png").exists());
    }

    /** Selects a.png, opens the move screen (recreated first if asked) and moves it to the album named. */
    private void moveTo(String target, boolean rotate) throws Exception {
        select("a.png");
        tap(activity.findViewById(R.id.tv_move));
        ActivityController<MoveAlbumActivity2> screen =
                Robolectric.buildActivity(MoveAlbumActivity2.class, shadowOf(activity).getNextStartedActivity()).setup();
        started.add(screen);
        if (rotate) screen.recreate();
        MoveAlbumActivity2 move = screen.get();
        tap(child(move.findViewById(R.id.rv_dir), R.id.tv_dir_name, target).findViewById(R.id.ll_dir));
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_right).performClick();
        waitFor(move::isFinishing);
    }

    @Test
    public void aMoveScreenRecreatedByARotationStillMoves() throws Exception {
        importThree();
        moveTo("Other", true);
        assertTrue(new File(FileUtils.getFileSavePath() + "/Other", "a.png").isFile());
        assertEquals(2, FileRepository.getFilesIn(album.dirPath).size());
    }

    @Test
    public void aMoveThatCannotWriteTheTargetKeepsTheFileAndItsRow() throws Exception {
        importThree();
        File full = new File(DirRepository.createDir("Full", 2).dirPath);
        assertTrue(full.delete() && full.createNewFile());
        moveTo("Full", false);
        assertTrue(new File(album.dirPath, "a.png").isFile());
        assertEquals(3, FileRepository.getFilesIn(album.dirPath).size());
    }
}
