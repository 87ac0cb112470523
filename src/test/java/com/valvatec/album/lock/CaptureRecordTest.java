package com.valvatec.album.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.album.R;
import com.valvatec.album.ui.activity.CaptureRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.util3.FileUtils;

/** The capture records list what intruder capture left in Privacy/temp and delete them. */
@RunWith(RobolectricTestRunner.class)
public class CaptureRecordTest {

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void recordsAreListedAndDeleted() throws Exception {
        File dir = new File(FileUtils.tempPath);
        dir.mkdirs();
        for (File old : dir.listFiles()) {
            old.delete();
        }
        File shot = new File(dir, "IMG_1.jpg");
        try (FileOutputStream out = new FileOutputStream(shot)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8});
        }
        CaptureRecordActivity activity = Robolectric.buildActivity(CaptureRecordActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_picture);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_data).getVisibility());

        activity.findViewById(R.id.rightImg).performClick();
        // Of the album edit bar's buttons, only delete shows here.
        for (int id : new int[] {R.id.tv_recover, R.id.tv_move, R.id.tv_backups}) {
            assertFalse(activity.findViewById(id).isShown());
        }
        assertTrue(activity.findViewById(R.id.tv_delete).isShown());
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        View check = list.getChildAt(0).findViewById(R.id.cb_pic);
        check.setPressed(true);
        check.performClick();
        Thread.sleep(450); // AppUtils.isFastClick drops a second click within 400 ms (wall clock)
        activity.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_right).performClick();

        View empty = activity.findViewById(R.id.tv_no_data);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(shot.exists());
        // The fast-click guard is process-wide: leave it clear for the next test's first tap.
        Thread.sleep(420);
    }
}
