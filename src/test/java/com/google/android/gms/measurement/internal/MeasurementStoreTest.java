package com.google.android.gms.measurement.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.database.Cursor;
import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import analytics.AnalyticsLogger;

/** The measurement service's event store: events logged through its entry, the per-app config and its rules. */
@RunWith(RobolectricTestRunner.class)
public class MeasurementStoreTest {
    private oO00o0 host;
    private b2 store;
    private oOo000Oo service;
    private zzo app;

    @Before
    public void setUp() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        oOO00 settings = new oOO00(context, true);
        host = new oO00o0(settings);
        host.zzl().OooOoO0(new oOo0000O(host, settings));
        store = new b2(host);
        service = new oOo000Oo(store);
        app = new zzo(context.getPackageName(), "1:123:android:abc", null, null, 100, null);
        onWorker(() -> {
            store.Ooooooo();
            store.OooO0Oo(app);
            return null;
        });
    }

    private <V> V onWorker(Callable<V> task) throws Exception {
        return host.zzl().OooOOo(task).get();
    }

    private void log(String name, Bundle params) {
        service.oo000o(new zzbg(name, new zzbb(params), "app", 1000L), app);
    }

    private List<String> storedEvents() throws Exception {
        return onWorker(() -> {
            List<String> rows = new ArrayList<>();
            try (Cursor c = store.OoooOoO().OooOo0o().rawQuery(
                    "SELECT name, data FROM raw_events WHERE app_id = ? ORDER BY rowid", new String[]{app.OooOOO})) {
                while (c.moveToNext()) {
                    rows.add(c.getString(0) + " " + c.getString(1));
                }
            }
            return rows;
        });
    }

    private void storeConfig(byte[] config) throws Exception {
        assertTrue(onWorker(() -> store.Ooooo0o().OooOoo(app.OooOOO, config, "Mon, 01 Jan 2024", "etag-1")));
    }

    /** A protocol buffer field of the config: tag byte, length, then the parts (all shorter than 128 bytes). */
    private static byte[] field(int tag, byte[]... parts) {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.write(part, 0, part.length);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(tag);
        out.write(body.size());
        out.write(body.toByteArray(), 0, body.size());
        return out.toByteArray();
    }

    private static byte[] text(int tag, String value) {
        return field(tag, value.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] setting(String key, String value) {
        return field(0x1a, text(0x0a, key), text(0x12, value));
    }

    private static byte[] config(byte[]... entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] entry : entries) {
            out.write(entry, 0, entry.length);
        }
        return out.toByteArray();
    }

    @Test
    public void loggedEventIsKeptInTheStore() throws Exception {
        Bundle params = new Bundle();
        params.putString("item", "album");
        log("unlock", params);

        List<String> events = storedEvents();
        assertEquals(1, events.size());
        assertEquals("unlock {\"item\":\"album\"}", events.get(0));
    }

    @Test
    public void analyticsLoggerGoesThroughTheService() throws Exception {
        AnalyticsLogger logger = AnalyticsLogger.create(RuntimeEnvironment.getApplication(), "app", app.OooOOOO, null, new Bundle());
        Bundle params = new Bundle();
        params.putString("item", "album");
        logger.logEvent("unlock", null, params);
        logger.setUserProperty("app", "theme", "dark");

        // Read on the logger's worker thread, after the two calls queued before it.
        assertEquals(Map.of("theme", "dark"), logger.getUserProperties("app", "theme", false));
        assertEquals(List.of("unlock {\"item\":\"album\"}"), storedEvents());
    }

    @Test
    public void configLookupReturnsWhatWasStored() throws Exception {
        storeConfig(config(setting("measurement.account.time_zone_offset_minutes", "-300"), setting("color", "blue")));
        // Drops the cached config, so the lookups read it back from the store.
        onWorker(() -> {
            store.Ooooo0o().OoooO0(app.OooOOO);
            return null;
        });

        assertEquals("blue", onWorker(() -> store.Ooooo0o().OooO0O0(app.OooOOO, "color")));
        assertEquals(-300L, (long) onWorker(() -> store.Ooooo0o().OooOo00(app.OooOOO)));
        assertEquals("Mon, 01 Jan 2024", onWorker(() -> store.Ooooo0o().Oooo0o(app.OooOOO)));
        assertEquals("etag-1", onWorker(() -> store.Ooooo0o().Oooo0OO(app.OooOOO)));
        assertNull(onWorker(() -> store.Ooooo0o().OooO0O0(app.OooOOO, "size")));
        assertNull("an app with no record", onWorker(() -> store.Ooooo0o().OooO0O0("other.app", "color")));
    }

    @Test
    public void configRulesDecideWhichEventsAreKept() throws Exception {
        byte[] blacklisted = field(0x2a, text(0x0a, "ad_click"), new byte[]{0x10, 0x01});
        byte[] sampled = field(0x2a, text(0x0a, "scroll"), new byte[]{0x20, 0x05});
        byte[] badRate = field(0x2a, text(0x0a, "zoom"), new byte[]{0x20, 0x00});
        storeConfig(config(setting("measurement.upload.blacklist_internal", "1"), blacklisted, sampled, badRate));

        log("_internal", new Bundle());
        log("ad_click", new Bundle());
        log("open_album", new Bundle());
        List<String> events = storedEvents();
        assertEquals(1, events.size());
        assertTrue(events.get(0).startsWith("open_album "));

        assertEquals(5, (int) onWorker(() -> store.Ooooo0o().OooOooO(app.OooOOO, "scroll")));
        assertEquals("a rate out of range is dropped", 1, (int) onWorker(() -> store.Ooooo0o().OooOooO(app.OooOOO, "zoom")));
        assertTrue("purchases always convert", onWorker(() -> store.Ooooo0o().Oooo0O0(app.OooOOO, "purchase")));
        assertFalse(onWorker(() -> store.Ooooo0o().Oooo0O0(app.OooOOO, "ad_click")));
    }

    @Test
    public void unreadableConfigGivesTheDefault() throws Exception {
        storeConfig(new byte[]{0x1a, 0x7f, 0x0a});
        assertNull(onWorker(() -> store.Ooooo0o().OooO0O0(app.OooOOO, "color")));
        assertEquals(1, (int) onWorker(() -> store.Ooooo0o().OooOooO(app.OooOOO, "scroll")));
    }

    @Test
    public void serviceRefusesAnotherAppsPackage() {
        try {
            service.oo000o(new zzbg("unlock", new zzbb(new Bundle()), "app", 1L),
                    new zzo("com.example.other", "1:1:android:1", null, null, 100, null));
            fail("a package the caller does not own must be refused");
        } catch (SecurityException expected) {
        }
    }
}
