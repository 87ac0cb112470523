package com.valvatec.album.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.album.R;
import com.valvatec.album.bean.DirBean;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.ui.activity.FileActivity;
import com.valvatec.album.ui.activity.ImagePreViewActivity2;
import com.valvatec.album.ui.activity.MoveAlbumActivity2;
import com.valvatec.album.ui.activity.VideoPlayActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.context.AppContext;
import app.privacy.data.DirRepository;
import app.privacy.data.FileRepository;
import app.util3.FileUtils;

/** An album's screen: import into it (J19), open its files (J20, J21), restore (J23), delete (J24), move (J25). */
@RunWith(RobolectricTestRunner.class)
public class FileActivityJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private DirBean album;
    private ActivityController<FileActivity> controller;
    private FileActivity activity;

    @Before
    public void openAlbum() {
        // At app start the ad SDK's content provider hands its context over (not in the build yet).
        AppContext.setAppContext(app);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        album = DirRepository.createDir("Trip", 2);
        controller = Robolectric.buildActivity(FileActivity.class,
                new Intent(app, FileActivity.class).putExtra("dirId", album.getId()));
        activity = controller.setup().get();
    }

    @After
    public void closeAlbum() {
        controller.destroy();
    }

    private File deviceFile(String name) throws Exception {
        File file = new File(app.getExternalFilesDir("DCIM"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps closer than 400 ms apart (wall clock) are dropped by AppUtils.isFastClick. */
    private void tap(View view) throws InterruptedException {
        Thread.sleep(420);
        view.performClick();
    }

    private RecyclerView grid() {
        RecyclerView grid = activity.findViewById(R.id.rv_picture);
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 4000);
        return grid;
    }

    /** Picks the files in the host's picker after the import tip, and waits for them to be listed. */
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
    public void photoOpensThePreviewAndVideoThePlayer() throws Exception {
        importThree();
        tap(item("a.png").findViewById(R.id.iv_pic));
        assertEquals(ImagePreViewActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(item("v.mp4").findViewById(R.id.iv_pic));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        assertTrue(play.getStringExtra("filePath").endsWith("/Trip/v.mp4"));
    }

    @Test
    public void restoredFileGoesBackToWhereItCameFrom() throws Exception {
        File original = importThree().get(0);
        select("a.png");
        tap(activity.findViewById(R.id.tv_recover));
        waitFor(() -> FileRepository.getFilesIn(album.dirPath).size() == 2 && grid().getAdapter().getItemCount() == 2);
        assertTrue(original.isFile());
        assertFalse(new File(album.dirPath, "a.png").exists());
    }

    @Test
    public void deletedFileIsGoneFromListAndDisk() throws Exception {
        importThree();
        select("b.png");
        tap(activity.findViewById(R.id.tv_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dia_right).performClick();
        waitFor(() -> grid().getAdapter().getItemCount() == 2);
        assertEquals(2, FileRepository.getFilesIn(album.dirPath).size());
        assertFalse(new File(album.dirPath, "b.png").exists());
    }

    @Test
    public void selectedFilesAreHandedToTheMoveScreen() throws Exception {
        importThree();
        select("a.png", "b.png");
        tap(activity.findViewById(R.id.tv_move));
        assertEquals(MoveAlbumActivity2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
