package com.valvatec.album.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.valvatec.album.R;
import com.valvatec.album.bean.DirBean;
import com.valvatec.album.ui.activity.ChangeLogoDetailActivity;
import com.valvatec.album.ui.activity.ChangePwdBgActivity;
import com.valvatec.album.ui.activity.FileActivity;
import com.valvatec.album.ui.activity.GoogleMemberActivity;
import com.valvatec.album.ui.activity.HomeActivity;
import com.valvatec.album.ui.activity.OtherSettingActivity;
import com.valvatec.album.ui.activity.SplashActivity;
import com.valvatec.album.ui.activity.SetPasswordActivity;
import com.valvatec.album.ui.fragment.HomeFragment;
import com.valvatec.album.ui.fragment.MineFragment;
import com.valvatec.album.widget.FirstBottomDialog;
import com.valvatec.album.widget.ImportTipDialog;
import com.valvatec.album.widget.VipBottomDialog;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.context.AppContext;
import app.privacy.data.AppRestulStore;
import app.privacy.data.DirRepository;
import app.privacy.data.PrefsHelper;
import app.privacy.data.PrivacySettings;
import billing.BillingManager;
import server.AccountServer;

/** Membership, its prompts and usage reporting, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ActivityController<?>> started = new ArrayList<>();
    private AccountServer server;

    @Before
    public void setUp() throws Exception {
        server = AccountServer.start();
        AppContext.setAppContext(app);
        shadowOf(app).grantPermissions("android.permission.READ_MEDIA_IMAGES", "android.permission.READ_MEDIA_VIDEO",
                "android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The manager is a process-wide singleton; each test runs in its own application.
        BillingManager.getInstance().init(app);
    }

    @After
    public void tearDown() throws InterruptedException {
        // The app's fast-click guard (wall clock) is process-wide: let the next test's first tap through.
        Thread.sleep(410);
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void appStartSendsOneUsageReport() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        started.add(splash);
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        start(HomeActivity.class, next);
        waitFor(() -> !server.actions().isEmpty());
        Thread.sleep(300);
        assertEquals(1, server.actions().size());
        AccountServer.Action report = server.actions().get(0);
        assertEquals(0, report.type);
        assertEquals("appstart", report.eventType);
    }

    @Test
    public void memberPageListsThreePlansAndPayEndsUnpaid() throws Exception {
        GoogleMemberActivity page = openMemberPageFromMineTab();
        RecyclerView plans = page.findViewById(R.id.rv_member);
        plans.measure(0, 0);
        plans.layout(0, 0, 1080, 1000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < plans.getChildCount(); i++) {
            View item = plans.getChildAt(i);
            shown.add(text(item, R.id.item_name) + " " + text(item, R.id.item_original));
        }
        assertEquals(List.of("Annual $72", "Monthly $7", "Half-year $40"), shown);
        assertTrue(plans.getChildAt(1).findViewById(R.id.item_bg).isSelected());

        click(page.findViewById(R.id.bt_pay));
        // No store app answers here: the purchase cannot start and the user is told so.
        assertEquals(app.getString(R.string.google_not_connected), ShadowToast.getTextOfLatestToast());
        assertFalse(AppRestulStore.isSubscribed(app));
        assertFalse(page.isFinishing());
        assertEquals(app.getString(R.string.member_2), text(page.getWindow().getDecorView(), R.id.tv_vip));
    }

    @Test
    public void purchaseMakesAMemberAndOpensTheBackupGate() throws Exception {
        GoogleMemberActivity page = openMemberPageFromMineTab();
        pay(page);
        assertTrue(AppRestulStore.isSubscribed(app));
        assertEquals(app.getString(R.string.subscribed_successful), ShadowToast.getTextOfLatestToast());
        assertTrue(page.isFinishing());

        FileActivity album = openAlbum();
        click(album.findViewById(R.id.tv_backups));
        Intent next = shadowOf(album).getNextStartedActivity();
        assertNotNull(next);
        assertFalse(GoogleMemberActivity.class.getName().equals(next.getComponent().getClassName()));
    }

    @Test
    public void thirdImportOfANonMemberShowsTheMembershipPromptAndSubscribingLeadsThroughTheSteps() throws Exception {
        PrivacySettings.setPassword(app, "1234", 0);
        FileActivity album = openAlbum();
        for (int n = 1; n <= 3; n++) {
            importOne(album, "p" + n + ".png");
            Dialog latest = ShadowDialog.getLatestDialog();
            assertEquals("import " + n, n == 3, latest instanceof VipBottomDialog && latest.isShowing());
        }
        ShadowDialog.getLatestDialog().findViewById(R.id.dia_right).performClick();
        pay(start(GoogleMemberActivity.class, shadowOf(app).getNextStartedActivity()));

        // The notices lead on: lock background, intruder capture, app icon, then the closing notice.
        ChangePwdBgActivity backgrounds = start(ChangePwdBgActivity.class, follow(R.string.subscribed_successful));
        click(backgrounds.findViewById(R.id.tv_ok));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        OtherSettingActivity settings = start(OtherSettingActivity.class, follow(R.string.guide_capture_tip));
        click(settings.findViewById(R.id.item_capture).findViewById(R.id.iv_switch));
        assertTrue(PrivacySettings.isCapture(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ChangeLogoDetailActivity icons = start(ChangeLogoDetailActivity.class, follow(R.string.guide_icon_tip));
        click(icons.findViewById(R.id.tv_ok));
        assertEquals(app.getString(R.string.guide_done), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dia_content));
    }

    /** Taps the notice on screen, which must read the given text, and returns the screen it starts. */
    private Intent follow(int notice) throws InterruptedException {
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        assertEquals(app.getString(notice), text(shown.getWindow().getDecorView(), R.id.dia_content));
        click(shown.findViewById(R.id.dia_right));
        return shadowOf(app).getNextStartedActivity();
    }

    /** Pays on the member page; the test hands the billing manager the purchase the store would deliver. */
    private static void pay(GoogleMemberActivity page) throws Exception {
        click(page.findViewById(R.id.bt_pay));
        Purchase purchase = new Purchase("{\"orderId\":\"GPA.1\",\"packageName\":\"com.valvatec.album\","
                + "\"productId\":\"vprivate_monthly_membership\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"token-1\",\"acknowledged\":false}", "signature");
        BillingManager.getInstance().onPurchasesUpdated(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
        idle();
    }

    @Test
    public void passwordSetAfterTheFirstHomeImportTellsTheFilesAreProtected() throws Exception {
        shadowOf(app).grantPermissions("android.permission.MANAGE_EXTERNAL_STORAGE");
        ShadowEnvironment.addExternalDir("sdcard");
        HomeActivity home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        File file = new File(app.getExternalFilesDir("DCIM"), "h.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(1);
        }
        click(fragment(home, HomeFragment.class).getView().findViewById(R.id.btn_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dia_right));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_image));
        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, picked);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof FirstBottomDialog);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dia_right));

        SetPasswordActivity setPassword = start(SetPasswordActivity.class, shadowOf(home).getNextStartedActivity());
        shadowOf(setPassword).setIsTaskRoot(false);
        for (String pin : new String[]{"1234", "1234"}) {
            for (char digit : pin.toCharArray()) key(setPassword.findViewById(R.id.num_lock), String.valueOf(digit));
        }
        idle();
        assertTrue(setPassword.isFinishing());
        assertEquals(app.getString(R.string.files_protected), text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.dia_content));
        assertTrue(PrefsHelper.getPrivacyBoolean(app, "isImport", false));
    }

    private static void key(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) key(((ViewGroup) view).getChildAt(i), text);
        }
    }

    private GoogleMemberActivity openMemberPageFromMineTab() throws Exception {
        HomeActivity home = start(HomeActivity.class, new Intent(app, HomeActivity.class));
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab)).getChildAt(0);
        click(tabs.getChildAt(2));
        click(fragment(home, MineFragment.class).getView().findViewById(R.id.bt_member));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(GoogleMemberActivity.class.getName(), next.getComponent().getClassName());
        return start(GoogleMemberActivity.class, next);
    }

    private FileActivity openAlbum() {
        DirBean dir = DirRepository.createDir("Trip", 2);
        return start(FileActivity.class, new Intent(app, FileActivity.class).putExtra("dirId", dir.getId()));
    }

    /** Adds one picture through the import tip and the host's picker, and waits for the import to end. */
    private void importOne(FileActivity album, String name) throws Exception {
        File file = new File(app.getExternalFilesDir("DCIM"), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        click(album.findViewById(R.id.btn_add));
        if (ShadowDialog.getLatestDialog() instanceof ImportTipDialog) {
            click(ShadowDialog.getLatestDialog().findViewById(R.id.dia_right));
        }
        Intent pick = shadowOf(album).getNextStartedActivityForResult().intent;
        Intent picked = new Intent();
        picked.setClipData(ClipData.newRawUri("", Uri.fromFile(file)));
        shadowOf(album).receiveResult(pick, Activity.RESULT_OK, picked);
        waitFor(() -> !file.exists() && !(ShadowDialog.getLatestDialog() instanceof android.app.ProgressDialog
                && ShadowDialog.getLatestDialog().isShowing()));
    }

    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    private static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Clicks as a user does: later than the app's fast-click guard of 400 ms. */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(410);
        assertTrue(view.performClick());
        idle();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
