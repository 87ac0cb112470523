package com.valvatec.album.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.album.R;
import com.valvatec.album.bean.DirBean;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.ui.activity.ImagePreViewActivity2;
import com.valvatec.album.ui.activity.MoveAlbumActivity2;
import com.valvatec.album.ui.activity.VideoPlayActivity;
import com.valvatec.album.widget.PhotoView;
import com.valvatec.album.widget.VideoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import app.context.AppContext;
import app.privacy.data.DirRepository;
import app.privacy.data.FileRepository;
import cn.jzvd.Jzvd;

/** The file screens: preview a photo (J20), play a video (J21), move files to another album (J25). */
@RunWith(RobolectricTestRunner.class)
public class FilesJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** A file picked from the device and taken into the album (copied in, original removed). */
    private FileBean importInto(DirBean dir, String name, int type) throws Exception {
        File origin = new File(app.getExternalFilesDir(null), name);
        try (FileOutputStream out = new FileOutputStream(origin)) {
            Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return FileRepository.createFile(dir.dirPath + "/" + name, origin.getPath(), name, type, type == 1 ? 61000 : 0);
    }

    @Test
    public void photoOpensInTheZoomablePreview() throws Exception {
        FileBean photo = importInto(DirRepository.createDir("Trip", 2), "a_rather_long_photo_name.png", 0);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ImagePreViewActivity2.start(host, photo);
        Intent started = shadowOf(host).getNextStartedActivity();
        ImagePreViewActivity2 activity = Robolectric.buildActivity(ImagePreViewActivity2.class, started).setup().get();

        assertEquals("ther_long_photo_name.png".substring(6), ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        PhotoView view = activity.findViewById(R.id.iv_pic);
        assertEquals(ImageView.ScaleType.MATRIX, view.getScaleType());
        assertEquals(1f, view.getScale(), 0f);
    }

    @Test
    public void videoPlaysInThePlayerAndIsReleasedOnClose() throws Exception {
        FileBean video = importInto(DirRepository.createDir("Clips", 2), "clip.mp4", 1);
        ActivityController<VideoPlayActivity> controller = Robolectric.buildActivity(VideoPlayActivity.class,
                new Intent(app, VideoPlayActivity.class).putExtra("fileName", video.fileName).putExtra("filePath", video.filePath));
        VideoPlayActivity activity = controller.setup().get();

        VideoPlayer player = activity.findViewById(R.id.videoView);
        assertEquals(video.filePath, player.jzDataSource.getCurrentUrl().toString());
        assertEquals("clip.mp4", player.titleTextView.getText().toString());
        assertEquals(Jzvd.STATE_PREPARING, player.state);
        assertEquals("clip.mp4", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        controller.destroy();
        assertNull(Jzvd.CURRENT_JZVD);
    }

    @Test
    public void twoFilesMoveToTheAlbumTapped() throws Exception {
        // At app start the ad SDK's content provider hands its context over (not in the build yet).
        AppContext.setAppContext(app);
        DirBean from = DirRepository.createDir("From", 2);
        DirBean to = DirRepository.createDir("To", 2);
        FileBean a = importInto(from, "a.png", 0);
        FileBean b = importInto(from, "b.png", 0);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MoveAlbumActivity2.start2(host, 0, Arrays.asList(a, b));
        MoveAlbumActivity2 activity = Robolectric.buildActivity(MoveAlbumActivity2.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_dir);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        int index = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_dir_name);
            if ("To".contentEquals(name.getText())) index = i;
        }
        list.getChildAt(index).findViewById(R.id.ll_dir).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) tip.findViewById(R.id.dia_content)).getText().toString().contains("To"));
        tip.findViewById(R.id.dia_right).performClick();

        for (int i = 0; i < 250 && !activity.isFinishing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertEquals(0, FileRepository.getFilesIn(from.dirPath).size());
        assertEquals(2, FileRepository.getFilesIn(to.dirPath).size());
        assertFalse(new File(from.dirPath, "a.png").exists());
        assertTrue(new File(to.dirPath, "a.png").exists());
        assertTrue(new File(to.dirPath, "b.png").exists());
        assertNotNull(LitePal.find(FileBean.class, a.getId()));
        assertEquals(to.dirPath + "/a.png", LitePal.find(FileBean.class, a.getId()).filePath);
    }
}
