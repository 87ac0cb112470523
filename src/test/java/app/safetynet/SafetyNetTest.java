package app.safetynet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.provider.Settings;

import com.google.android.gms.common.server.FavaDiagnosticsEntity;
import com.google.android.gms.safetynet.HarmfulAppsData;
import com.google.android.gms.safetynet.zzd;
import com.google.android.gms.tasks.Task;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.parcel2.FavaDiagnosticsEntityCreator;

/** The verify-apps client and the safe-parcel readers of the SafetyNet results. */
@RunWith(RobolectricTestRunner.class)
public class SafetyNetTest {

    @Test
    public void verifyAppsReportsTheDeviceSetting() {
        Application app = RuntimeEnvironment.getApplication();
        Task<VerifyAppsApi.VerifyAppsResult> enabled = SafetyNet.createClient(app).verifyApps();
        assertTrue(enabled.isSuccessful());
        assertTrue(enabled.getResult().verifyAppsEnabled());

        Settings.Global.putInt(app.getContentResolver(), "package_verifier_enable", 0);
        assertFalse(SafetyNet.createClient(app).verifyApps().getResult().verifyAppsEnabled());
    }

    // Safe-parcel writing: a header holds the field id, its size follows (0xFFFF marks a size int).
    private static int begin(Parcel p, int id) {
        p.writeInt(0xFFFF0000 | id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void end(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    private static void writeInt(Parcel p, int id, int value) {
        p.writeInt((4 << 16) | id);
        p.writeInt(value);
    }

    private static void writeHarmfulApp(Parcel p, String name, byte[] sha, int category) {
        int object = begin(p, 20293);
        int field = begin(p, 2);
        p.writeString(name);
        end(p, field);
        field = begin(p, 3);
        p.writeByteArray(sha);
        end(p, field);
        writeInt(p, 4, category);
        end(p, object);
    }

    @Test
    public void harmfulAppsResponseReadsItsFieldsInAnyOrderAndSkipsUnknownOnes() {
        Parcel p = Parcel.obtain();
        int object = begin(p, 20293);
        writeInt(p, 5, 1);
        writeInt(p, 9, 77);
        p.writeInt((8 << 16) | 2);
        p.writeLong(1234L);
        int field = begin(p, 3);
        p.writeInt(2);
        p.writeInt(1);
        writeHarmfulApp(p, "bad.app", new byte[] { 7, 8 }, 3);
        p.writeInt(1);
        writeHarmfulApp(p, "worse.app", new byte[] { 9 }, 4);
        end(p, field);
        writeInt(p, 4, 12);
        end(p, object);
        p.setDataPosition(0);

        zzd response = (zzd) new HarmfulAppsDataCreator().createFromParcel(p);
        assertEquals(1234L, response.lastScanTimeMs);
        assertEquals(12, response.hoursSinceLastScanWithHarmfulApp);
        assertTrue(response.verifyAppsEnabled);
        assertEquals(2, response.harmfulApps.length);
        HarmfulAppsData second = response.harmfulApps[1];
        assertEquals("worse.app", second.apkPackageName);
        assertArrayEquals(new byte[] { 9 }, second.apkSha256);
        assertEquals(4, second.apkCategory);
        p.recycle();
    }

    @Test
    public void diagnosticsEntityKeepsDefaultsForMissingFields() {
        Parcel p = Parcel.obtain();
        int object = begin(p, 20293);
        writeInt(p, 3, 5);
        end(p, object);
        p.setDataPosition(0);

        FavaDiagnosticsEntity entity = (FavaDiagnosticsEntity) new FavaDiagnosticsEntityCreator().createFromParcel(p);
        assertEquals(0, entity.versionCode);
        assertNull(entity.namespace);
        assertEquals(5, entity.typeNum);
        p.recycle();
    }
}
