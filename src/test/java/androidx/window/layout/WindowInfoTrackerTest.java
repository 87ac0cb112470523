package androidx.window.layout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WindowInfoTrackerTest {

    @Test
    public void getOrCreateBindsTheApplicationContext() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, o0OoOo0_2.getOrCreate(app.getBaseContext()).getContext());
    }

    @Test
    public void layoutInfoComparesItsFeatureList() {
        DisplayFeature fold = new DisplayFeature() {
            @Override
            public String toString() {
                return "fold";
            }
        };
        WindowLayoutInfo info = new WindowLayoutInfo(Collections.singletonList(fold));
        assertEquals(info, new WindowLayoutInfo(Collections.singletonList(fold)));
        assertEquals(info.hashCode(), new WindowLayoutInfo(Collections.singletonList(fold)).hashCode());
        assertNotEquals(info, new WindowLayoutInfo(Collections.emptyList()));
        assertEquals("WindowLayoutInfo{ DisplayFeatures[fold] }", info.toString());
    }
}
