package app.util2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Encoding, collection building and the signing-certificate hash. */
@RunWith(RobolectricTestRunner.class)
public class SdkUtilsTest {

    @Test
    public void urlSafeBase64WithoutPaddingRoundTrips() {
        byte[] bytes = { (byte) 0xfb, (byte) 0xff };
        assertEquals("-_8", Base64Utils.encodeUrlSafeNoPadding(bytes));
        assertArrayEquals(bytes, Base64Utils.decodeUrlSafeNoPadding("-_8"));
        assertEquals("+/8=\n", Base64Utils.encodeToString(bytes));
        assertNull(Base64Utils.encodeUrlSafe(null));
    }

    @Test
    public void collectionsCollapseDuplicatesAndRejectUnevenArrays() {
        Set<String> set = CollectionUtils.setOf("a", "b", "a", "c", "d");
        assertEquals(4, set.size());
        try {
            set.add("e");
            fail("the set is unmodifiable");
        } catch (UnsupportedOperationException expected) {
        }
        try {
            CollectionUtils.mapFromArrays(new String[] { "k" }, new String[0]);
            fail("uneven arrays");
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("v2", CollectionUtils.mapFromArrays(new String[] { "k1", "k2" }, new String[] { "v1", "v2" }).get("k2"));
    }

    @Test
    public void sha1OfTheSingleSigningCertificate() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        Signature signature = new Signature(new byte[] { 1, 2, 3 });
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).signatures = new Signature[] { signature };
        assertArrayEquals(MessageDigest.getInstance("SHA1").digest(new byte[] { 1, 2, 3 }),
                PackageSignatureUtils.getSha1Signature(app, pkg));

        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(pkg).signatures = new Signature[] { signature, signature };
        assertNull("several signers give no hash", PackageSignatureUtils.getSha1Signature(app, pkg));
    }
}
