package com.valvatec.album.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.album.R;
import com.valvatec.album.ui.activity.AboutActivity;
import com.valvatec.album.ui.activity.CalculatorActivity;
import com.valvatec.album.ui.activity.CamouflageActivity;
import com.valvatec.album.ui.activity.ChangeLogoDetailActivity;
import com.valvatec.album.ui.activity.ChangePwdBgActivity;
import com.valvatec.album.ui.activity.GuideActivity;
import com.valvatec.album.ui.activity.GuideOneActivity;
import com.valvatec.album.ui.activity.GuideTwoActivity;
import com.valvatec.album.ui.activity.H5Activity;
import com.valvatec.album.ui.activity.HomeActivity;
import com.valvatec.album.ui.activity.LocalHtmlActivity;
import com.valvatec.album.ui.activity.OtherSettingActivity;
import com.valvatec.album.ui.activity.PasswordActivity;
import com.valvatec.album.ui.activity.PrivacyActivity;
import com.valvatec.album.ui.activity.SelectLanguageActivity;
import com.valvatec.album.ui.activity.SetPasswordActivity;
import com.valvatec.album.ui.activity.SplashActivity;
import com.valvatec.album.ui.fragment.MineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.privacy.data.AppRestulStore;
import app.privacy.data.PrivacySettings;
import app.privacy.data.PrefsHelper;

/**
 * The settings screens: calculator disguise, launcher icon, lock background, language, web pages,
 * about, share and the guides.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    private final Application application = RuntimeEnvironment.getApplication();
    private Locale locale;

    private final List<org.robolectric.android.controller.ActivityController<?>> built = new ArrayList<>();

    private <T extends Activity> T build(Class<T> type, Intent intent) {
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        built.add(controller);
        return controller.setup().get();
    }

    @Before
    public void setUp() throws Exception {
        // A fresh event bus, as in a fresh process: screens left open by earlier test classes stay subscribed.
        java.lang.reflect.Field bus = app.event.RxBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        locale = Locale.getDefault();
        // The usage reports of the settings rows go to this machine, where nothing answers.
        System.setProperty("album.api.t5", "http://127.0.0.1:9");
    }

    @After
    public void tearDown() {
        Locale.setDefault(locale);
        // Close what this test opened, so that nothing of it stays subscribed to the bus.
        for (org.robolectric.android.controller.ActivityController<?> controller : built) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished or destroyed by the app itself
            }
        }
    }

    /** A tap past the app's 400 ms double-tap guard. */
    private static void tap(View view) throws InterruptedException {
        Thread.sleep(410);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<View> laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return build(expected, next);
    }

    /** The launcher entries enabled now: alias name -> label. */
    private List<String> launcherEntries() {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName());
        List<String> out = new ArrayList<>();
        PackageManager pm = application.getPackageManager();
        for (ResolveInfo info : pm.queryIntentActivities(main, 0)) {
            out.add(info.activityInfo.name + "=" + info.loadLabel(pm));
        }
        return out;
    }

    /** The home screen the app's start lands on (splash, then home). */
    private HomeActivity home() {
        HomeActivity home = build(HomeActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** The Mine tab of the home screen. */
    private MineFragment mineTab() {
        for (androidx.fragment.app.Fragment tab : home().getSupportFragmentManager().getFragments()) {
            if (tab instanceof MineFragment) return (MineFragment) tab;
        }
        throw new AssertionError("no Mine tab");
    }

    /** An entry of the home screen's side menu. */
    private View menuEntry(HomeActivity home, int id) {
        return ((com.google.android.material.navigation.NavigationView) home.findViewById(R.id.nav_view)).getHeaderView(0).findViewById(id);
    }

    private static void keys(Activity calculator, String typed) {
        View root = calculator.findViewById(android.R.id.content);
        for (String key : typed.split(" ")) {
            View button = root.findViewWithTag(key);
            assertNotNull(key, button);
            button.performClick();
        }
    }

    @Test
    public void calculatorComputesAndOpensTheVaultOnThePin() throws Exception {
        PrivacySettings.setPassword(application, "2580", 0);
        CalculatorActivity calculator = build(CalculatorActivity.class, null);
        // The disguise is a lock of its own: the password screen does not open over it.
        assertNull(shadowOf(calculator).getNextStartedActivity());

        keys(calculator, "1 2 + 3 * 4 =");
        assertEquals("24", ((TextView) calculator.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("贰拾肆元整", ((TextView) calculator.findViewById(R.id.tv_amount)).getText().toString());
        keys(calculator, "- 0 . 5 =");
        assertEquals("23.5", ((TextView) calculator.findViewById(R.id.tv_result)).getText().toString());
        ListView history = calculator.findViewById(R.id.lv_history);
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("24-0.5=23.5", ((com.valvatec.album.bean.StandardBean) history.getAdapter().getItem(1)).formula_tv);
        assertFalse(calculator.isFinishing());

        keys(calculator, "2 5 8 0 =");
        assertEquals(HomeActivity.class.getName(), shadowOf(calculator).getNextStartedActivity().getComponent().getClassName());
        assertTrue(calculator.isFinishing());
    }

    @Test
    public void calculatorModeSwitchesTheLauncherToTheCalculatorAlias() throws Exception {
        PrivacySettings.setPassword(application, "2580", 0);
        HomeActivity home = home();
        tap(menuEntry(home, R.id.nav_model));
        CamouflageActivity camouflage = follow(home, CamouflageActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        TextView change = camouflage.findViewById(R.id.tv_change);
        assertEquals(application.getString(R.string.open_calculator_model), change.getText().toString());
        AppRestulStore.setSubscribed(camouflage, true);

        tap(change);
        assertEquals(98, PrivacySettings.getLogoChange(application));
        assertEquals(List.of("com.valvatec.album.Calculator=Calculator"), launcherEntries());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(camouflage.isFinishing());

        // Launched from that entry, the calculator opens.
        ResolveInfo entry = application.getPackageManager().resolveActivity(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(application.getPackageName()), 0);
        assertEquals(CalculatorActivity.class.getName(), entry.activityInfo.targetActivity);

        CamouflageActivity again = build(CamouflageActivity.class, null);
        shadowOf(Looper.getMainLooper()).idle();
        AppRestulStore.setSubscribed(again, true);
        tap(again.findViewById(R.id.tv_change));
        assertEquals(99, PrivacySettings.getLogoChange(application));
        assertEquals(List.of(SplashActivity.class.getName() + "=" + application.getString(R.string.app_name)), launcherEntries());
    }

    @Test
    public void advancedSettingsOpenFromTheMineTabAndLeadToTheIconStep() throws Exception {
        shadowOf(application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
                android.Manifest.permission.READ_MEDIA_VIDEO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PrivacySettings.setPassword(application, "2580", 0);
        MineFragment mine = mineTab();
        tap(mine.requireView().findViewById(R.id.item_othersetting));
        OtherSettingActivity settings = follow(mine.requireActivity(), OtherSettingActivity.class);
        assertTrue(texts(settings.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of(
                application.getString(R.string.password2_setting), application.getString(R.string.pic_capture),
                application.getString(R.string.geng_huan_app_pic), application.getString(R.string.set_assword_keyboard))));

        // The guided steps: turning intruder capture on tells so, then points at the icon change.
        AppRestulStore.setSubscribed(settings, true);
        app.event.Flags.ready = true;
        View capture = settings.findViewById(R.id.item_capture).findViewById(R.id.iv_switch);
        tap(capture);
        assertTrue(PrivacySettings.isCapture(application));
        assertEquals(List.of(application.getString(R.string.guide_capture_on)), shownNotices());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(List.of(application.getString(R.string.guide_icon_tip)), shownNotices());
    }

    /** The texts of the notices on screen now. */
    private static List<String> shownNotices() {
        List<String> out = new ArrayList<>();
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView content = dialog.isShowing() ? dialog.findViewById(R.id.dia_content) : null;
            if (content != null) out.add(content.getText().toString());
        }
        return out;
    }

    @Test
    public void chosenIconBecomesTheOnlyLauncherEntryAndStylesTheSplash() throws Exception {
        PrivacySettings.setPassword(application, "2580", 0);
        OtherSettingActivity settings = build(OtherSettingActivity.class, null);
        AppRestulStore.setSubscribed(settings, true);
        tap(settings.findViewById(R.id.item_item_update_logo));
        ChangeLogoDetailActivity icons = follow(settings, ChangeLogoDetailActivity.class);

        // The fifth icon is the first sports one (Change5).
        laidOut(icons.findViewById(R.id.recyclerView)).get(4).findViewById(R.id.iv_logo).performClick();
        tap(icons.findViewById(R.id.tv_ok));
        assertTrue(icons.isFinishing());
        assertEquals(4, PrivacySettings.getLogoChange(application));
        assertEquals(List.of("com.valvatec.album.Change5=" + application.getString(R.string.app_name_2)), launcherEntries());

        SplashActivity splash = build(SplashActivity.class, null);
        assertEquals(application.getString(R.string.app_name_2), ((TextView) splash.findViewById(R.id.tv_name)).getText().toString());
    }

    private static int pixel(Context context, int resId) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        return bitmap.getPixel(0, 0);
    }

    @Test
    public void chosenLockBackgroundShowsOnTheLockScreen() throws Exception {
        PrivacySettings.setPassword(application, "2580", 0);
        OtherSettingActivity settings = build(OtherSettingActivity.class, null);
        AppRestulStore.setSubscribed(settings, true);
        tap(settings.findViewById(R.id.item_password_keyboard));
        ChangePwdBgActivity backgrounds = follow(settings, ChangePwdBgActivity.class);

        laidOut(backgrounds.findViewById(R.id.recyclerView)).get(2).findViewById(R.id.iv_pic).performClick();
        tap(backgrounds.findViewById(R.id.tv_ok));
        assertTrue(backgrounds.isFinishing());

        PasswordActivity lock = build(PasswordActivity.class, null);
        BitmapDrawable background = (BitmapDrawable) lock.findViewById(R.id.ll_bg).getBackground();
        assertEquals(pixel(application, R.mipmap.bg_pwd_33), background.getBitmap().getPixel(0, 0));
    }

    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private SelectLanguageActivity choose(SelectLanguageActivity screen, String label) throws Exception {
        for (View row : laidOut(screen.findViewById(R.id.recyclerview))) {
            if (label.contentEquals(((TextView) row.findViewById(R.id.tv_language)).getText())) row.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
        return follow(screen, SelectLanguageActivity.class);
    }

    @Test
    public void englishThenChineseRecreatesTheScreensInThatLanguage() throws Exception {
        HomeActivity home = home();
        tap(menuEntry(home, R.id.setting_language));
        assertTrue(home.isFinishing());
        SelectLanguageActivity screen = follow(home, SelectLanguageActivity.class);

        screen = choose(screen, "English");
        assertEquals("English", app.util3.PrefsHelper.getLanguage(application));
        assertTrue(texts(screen.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("Language", "Follow system")));

        screen = choose(screen, "简体中文");
        assertEquals("简体中文", app.util3.PrefsHelper.getLanguage(application));
        assertTrue(texts(screen.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("语言", "跟随系统")));

        // Back leads to the home screen, which now opens in Chinese too.
        screen.onBackPressed();
        HomeActivity back = follow(screen, HomeActivity.class);
        assertTrue(texts(back.getWindow().getDecorView(), new ArrayList<>()).containsAll(List.of("首页", "相册", "我的")));
    }

    @Test
    public void agreementPrivacyAndLocalPagesLoad() throws Exception {
        MineFragment mine = mineTab();
        tap(mine.requireView().findViewById(R.id.item_xy));
        H5Activity agreement = follow(mine.requireActivity(), H5Activity.class);
        WebView web = (WebView) ((ViewGroup) agreement.findViewById(R.id.app_h5_fl_root)).getChildAt(0);
        assertEquals("https://static.example/protocol/agreement.htm", shadowOf(web).getLastLoadedUrl());
        assertEquals(application.getString(R.string.yong_hu_xie_yi), ((TextView) agreement.findViewById(R.id.tv_title)).getText().toString());
        shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals(View.GONE, agreement.findViewById(R.id.app_h5_fl_root2).getVisibility());
        // The page's download link opens in the browser.
        agreement.download("https://static.example/app.apk");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://static.example/app.apk", shadowOf(agreement).getNextStartedActivity().getDataString());

        PrefsHelper.putPrivacyString(application, "URL_PRIVACY", "https://static.example/p.html");
        tap(mine.requireView().findViewById(R.id.item_zc));
        H5Activity privacy = follow(mine.requireActivity(), H5Activity.class);
        WebView privacyWeb = (WebView) ((ViewGroup) privacy.findViewById(R.id.app_h5_fl_root)).getChildAt(0);
        assertEquals("https://static.example/p.html", shadowOf(privacyWeb).getLastLoadedUrl());

        PrivacyActivity page = build(PrivacyActivity.class, new Intent(application, PrivacyActivity.class)
                .putExtra("key_title", "Privacy").putExtra("key_url", "https://static.example/protocol/privacy.html"));
        assertEquals("https://static.example/protocol/privacy.html", shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());

        LocalHtmlActivity local = build(LocalHtmlActivity.class, new Intent(application, LocalHtmlActivity.class)
                .putExtra("title", "Privacy policy").putExtra("htmlUrl", "privacy_policy.txt"));
        CharSequence content = ((TextView) local.findViewById(R.id.tv_content)).getText();
        assertTrue(content.toString().contains("stay on this phone"));
        URLSpan[] links = ((Spanned) content).getSpans(0, content.length(), URLSpan.class);
        assertEquals("https://static.example/protocol/privacy.html", links[0].getURL());
    }

    @Test
    public void aboutCopiesTheSupportAddress() throws Exception {
        MineFragment mine = mineTab();
        tap(mine.requireView().findViewById(R.id.item_about));
        AboutActivity about = follow(mine.requireActivity(), AboutActivity.class);
        tap(about.findViewById(R.id.ll_customer));
        ClipboardManager clipboard = (ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(application.getString(R.string.email_adress), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void shareSendsTheShareText() throws Exception {
        MineFragment mine = mineTab();
        tap(mine.requireView().findViewById(R.id.item_share_we));
        Intent chooser = shadowOf(mine.requireActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("http://share.example/app", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void accountRowsFollowTheStoredUser() throws Exception {
        View signedOut = mineTab().requireView();
        assertEquals(application.getString(R.string.dian_ji_deng_lu), ((TextView) signedOut.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.GONE, signedOut.findViewById(R.id.bt_logout).getVisibility());
        assertEquals(View.GONE, signedOut.findViewById(R.id.item_unregist).getVisibility());

        com.valvatec.album.bean.UserModel user = new com.valvatec.album.bean.UserModel();
        user.uid = "u1";
        user.nickName = "Ann";
        PrefsHelper.putObject(application, user, "user_file", "user_key");
        View signedIn = mineTab().requireView();
        assertEquals("Ann", ((TextView) signedIn.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.bt_logout).getVisibility());
        assertEquals(View.VISIBLE, signedIn.findViewById(R.id.item_unregist).getVisibility());
    }

    @Test
    public void promoBannerShowsTheStoredItemsAndOpensTheTappedOne() throws Exception {
        java.io.File image = new java.io.File(application.getCacheDir(), "promo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(image)) {
            Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String item = "{\"groupId\":%d,\"imgUrl\":\"%s\",\"title\":\"%s\",\"isToPage\":1,\"actionType\":4,\"openAddress\":\"%s\"}";
        application.getSharedPreferences("MYSP", Context.MODE_PRIVATE).edit().putString("BANNER_LIST", "["
                + String.format(item, 4, image.getPath(), "Spring offer", "https://static.example/promo/spring") + ","
                + String.format(item, 1, image.getPath(), "Elsewhere", "https://static.example/promo/other") + ","
                + String.format(item, 4, image.getPath(), "Summer offer", "https://static.example/promo/summer") + "]").commit();

        HomeActivity home = home();
        com.youth.banner.Banner banner = home.findViewById(R.id.layout_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        androidx.viewpager.widget.ViewPager pages = (androidx.viewpager.widget.ViewPager) banner.getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());

        pages.getChildAt(0).performClick();
        H5Activity page = follow(home, H5Activity.class);
        assertEquals("Spring offer", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.app_h5_fl_root)).getChildAt(0);
        assertEquals("https://static.example/promo/spring", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void guideScreensLeadToSettingAPassword() throws Exception {
        PrivacySettings.setLauncherChecked(application, true);
        GuideActivity guide = build(GuideActivity.class, null);
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(R.id.viewPager);
        tap(pager.getChildAt(0).findViewById(R.id.tv_start));
        assertEquals(3, pager.getCurrentItem());
        tap(findSetPassword(pager));
        follow(guide, SetPasswordActivity.class);
        assertFalse(PrivacySettings.isLauncherChecked(application));

        GuideOneActivity one = build(GuideOneActivity.class, null);
        tap(one.findViewById(R.id.tv_jump));
        GuideTwoActivity two = follow(one, GuideTwoActivity.class);
        tap(two.findViewById(R.id.tv_set_password));
        follow(two, SetPasswordActivity.class);

        GuideOneActivity first = build(GuideOneActivity.class, null);
        tap(first.findViewById(R.id.tv_start));
        Intent setPassword = shadowOf(first).getNextStartedActivity();
        assertEquals(SetPasswordActivity.class.getName(), setPassword.getComponent().getClassName());
        assertFalse(setPassword.getBooleanExtra("isShowCancel", true));
    }

    private static View findSetPassword(ViewGroup pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View button = pager.getChildAt(i).findViewById(R.id.tv_set_password);
            if (button != null) return button;
        }
        return null;
    }
}
