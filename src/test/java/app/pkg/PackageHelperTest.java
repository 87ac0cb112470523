package app.pkg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Process;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageHelperTest {

    @Test
    public void packageChecksThroughTheSharedHelper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageHelperProvider provider = new PackageHelperProvider();
        PackageHelper helper = provider.getOrCreateHelper(app.getBaseContext());
        assertSame("the first context wins", helper, provider.getOrCreateHelper(app));

        String pkg = app.getPackageName();
        assertEquals(pkg, helper.getApplicationInfo2(pkg, 0).packageName);
        assertTrue(helper.isPackageOwnedByUid(Process.myUid(), pkg));
        assertFalse(helper.isCallerInstantApp());
        try {
            helper.getPackageInfo3("no.such.package", 0);
        } catch (PackageManager.NameNotFoundException expected) {
            return;
        }
        throw new AssertionError("an unknown package must throw");
    }
}
