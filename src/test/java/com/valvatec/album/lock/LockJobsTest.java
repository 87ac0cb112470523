package com.valvatec.album.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.valvatec.album.R;
import com.valvatec.album.bean.DirBean;
import com.valvatec.album.ui.activity.HomeActivity;
import com.valvatec.album.ui.activity.PasswordActivity;
import com.valvatec.album.ui.activity.SetPasswordActivity;
import com.valvatec.album.ui.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import app.privacy.data.DirRepository;
import app.privacy.data.PrefsHelper;
import app.privacy.data.PrivacySettings;
import app.util3.FileUtils;
import server.AccountServer;

/** The lock jobs, each from the screen the app opens for it. */
@RunWith(RobolectricTestRunner.class)
public class LockJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private static void key(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                key(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    private static void type(Activity activity, String pin) {
        View panel = activity.findViewById(R.id.num_lock);
        for (char digit : pin.toCharArray()) {
            key(panel, String.valueOf(digit));
        }
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private Activity setPassword(int space, String... entries) {
        Intent intent = new Intent(app, SetPasswordActivity.class).putExtra("spacenum", space);
        ActivityController<SetPasswordActivity> screen = Robolectric.buildActivity(SetPasswordActivity.class, intent).setup();
        for (String pin : entries) {
            type(screen.get(), pin);
        }
        screen.pause().stop();
        return screen.get();
    }

    private ActivityController<PasswordActivity> lockScreen() {
        return Robolectric.buildActivity(PasswordActivity.class).setup();
    }

    /** A PIN typed twice (a mismatch asks again) is stored, and the next start asks for it. */
    @Test
    public void setPasswordStoresThePinAndTheLockAsksForIt() {
        Activity screen = setPassword(0, "1234", "5678", "1234");
        assertEquals("1234", PrivacySettings.getPassword(app, 0));
        assertTrue(screen.isFinishing());

        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(PasswordActivity.class.getName(), next(splash));
    }

    /** The second PIN differs from the first and opens the second space. */
    @Test
    public void secondPinOpensTheSecondSpace() {
        setPassword(0, "1234", "1234");
        setPassword(1, "1234", "5678", "5678");
        assertEquals("The main space already uses this password", ShadowToast.getTextOfLatestToast());
        assertEquals("5678", PrivacySettings.getPassword(app, 1));
        assertEquals(0, PrivacySettings.getSpaceNum());
        String firstSpace = FileUtils.getFileSavePath();
        DirRepository.createDir("Trip", 2);

        PasswordActivity lock = lockScreen().get();
        type(lock, "5678");
        idle(1);
        assertEquals(1, PrivacySettings.getSpaceNum());
        assertEquals(HomeActivity.class.getName(), next(lock));
        assertFalse(firstSpace.equals(FileUtils.getFileSavePath()));
        for (DirBean album : DirRepository.getDirs(app)) {
            assertFalse("Trip".equals(album.dirName));
        }
    }

    /** A wrong PIN is refused, the right one opens Home; the lock comes back with the app. */
    @Test
    public void rightPinOpensHomeAndTheLockReturns() {
        PrivacySettings.setPassword(app, "1234", 0);
        ActivityController<PasswordActivity> screen = lockScreen();
        type(screen.get(), "9999");
        idle(1);
        assertNull(next(screen.get()));
        assertFalse(screen.get().isFinishing());
        type(screen.get(), "1234");
        idle(1);
        assertEquals(HomeActivity.class.getName(), next(screen.get()));
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();

        ActivityController<SetPasswordActivity> inside = Robolectric.buildActivity(SetPasswordActivity.class).setup();
        next(inside.get());
        inside.pause().stop();
        assertNull(next(inside.get()));
        inside.restart().start();
        assertEquals(PasswordActivity.class.getName(), next(inside.get()));
    }

    /**
     * The recovery e-mail reaches the server with the typed address; an empty one is refused by
     * the dialog, a malformed one by the server (the dialog stays open to correct it).
     */
    @Test
    public void recoveryEmailReachesTheServer() throws Exception {
        PrivacySettings.setPassword(app, "1234", 0);
        AccountServer server = AccountServer.start();
        try {
            PasswordActivity screen = lockScreen().get();
            screen.findViewById(R.id.tv_retrieve_password).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.tv_send).performClick();
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_email_status).getVisibility());
            assertTrue(server.addressesAsked().isEmpty());

            ((EditText) dialog.findViewById(R.id.et_email)).setText("me.mail.example");
            dialog.findViewById(R.id.tv_send).performClick();
            for (int i = 0; i < 200 && !dialog.findViewById(R.id.tv_send).isEnabled(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(screen.getString(R.string.incorrect_email), ShadowToast.getTextOfLatestToast());
            assertTrue(dialog.isShowing());
            assertTrue(server.outbox().isEmpty());
            assertEquals("", PrefsHelper.getPrivacyString(app, "RetrievePassword", ""));

            ((EditText) dialog.findViewById(R.id.et_email)).setText("me@mail.example");
            dialog.findViewById(R.id.tv_send).performClick();
            for (int i = 0; i < 200 && dialog.isShowing(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(dialog.isShowing());
            assertEquals(1, server.outbox().size());
            assertEquals("me@mail.example", server.outbox().get(0).to);
            assertEquals("1234", server.outbox().get(0).content);
            assertEquals("me@mail.example", PrefsHelper.getPrivacyString(app, "RetrievePassword", ""));
            assertEquals("Recovery e-mail sent. me@mail.example Check your mailbox", ShadowToast.getTextOfLatestToast());
            screen.findViewById(R.id.tv_retrieve_password).performClick();
            assertEquals("Sent to me@mail.example e-mail address", ShadowToast.getTextOfLatestToast());
        } finally {
            server.stop();
        }
    }

    /** With capture on and the camera allowed, a wrong PIN leaves a picture in the records. */
    @Test
    public void wrongPinTakesAPicture() {
        PrivacySettings.setPassword(app, "1234", 0);
        PrivacySettings.setCapture(app, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        File records = new File(FileUtils.tempPath);
        int before = records.exists() ? records.list().length : 0;

        PasswordActivity screen = lockScreen().get();
        type(screen, "9999");
        idle(2);
        assertNotNull(records.list());
        assertEquals(before + 1, records.list().length);
    }

    /** With shake-to-lock on, shaking the phone on Home opens the lock screen. */
    @Test
    public void shakeOnHomeOpensTheLock() throws Exception {
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            // Home's usage report goes to a port of this machine where nothing listens.
            System.setProperty("album.api.t5", "http://127.0.0.1:" + free.getLocalPort());
        }
        PrivacySettings.setPassword(app, "1234", 0);
        PrivacySettings.setShakeLock(app, true);
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle(1);
        while (next(home.get()) != null) {
            // the launch lock and whatever Home opens at its start
        }
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer).setValues(new float[]{25f, 0f, 9.8f}).build());
        String opened = null;
        for (int i = 0; i < 100 && !PasswordActivity.class.getName().equals(opened); i++) {
            Thread.sleep(20);
            idle(1);
            opened = next(home.get()); // Home may also open an ad meanwhile
        }
        assertEquals(PasswordActivity.class.getName(), opened);
        home.pause().stop().destroy();
    }
}
