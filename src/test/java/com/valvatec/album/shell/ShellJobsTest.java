package com.valvatec.album.shell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.album.R;
import com.valvatec.album.bean.DirBean;
import com.valvatec.album.bean.Document;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.bean.PictureBean;
import com.valvatec.album.ui.activity.HomeActivity;
import com.valvatec.album.ui.activity.SplashActivity;
import com.valvatec.album.ui.fragment.HomeFragment;
import com.valvatec.album.ui.fragment.MineFragment;
import com.valvatec.album.ui.fragment.PictureFragment;
import com.valvatec.album.widget.CreateAlbumDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.privacy.data.DirRepository;
import app.privacy.data.DocumentStore;
import app.privacy.data.FileRepository;
import app.privacy.data.PrefsHelper;
import app.privacy.data.PrivacySettings;
import app.util3.FileUtils;

/** The start and the home screen's jobs, run through the app's own screens. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {

    private Application app;
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        try (ServerSocket free = new ServerSocket(0)) {
            // Usage reports go to a port of this machine where nothing listens.
            System.setProperty("album.api.t5", "http://127.0.0.1:" + free.getLocalPort());
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        ShadowEnvironment.addExternalDir("sdcard");
    }

    /** Closes the screens, so that their bus subscriptions end with the test. */
    @After
    public void tearDown() {
        for (ActivityController<?> controller : started) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void leavingTheSplashEarlyOpensNoNextScreen() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        started.add(splash);
        splash.get().onBackPressed();
        Thread.sleep(2500);
        idle();
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    @Test
    public void launchShowsHomeWithItsThreeTabsAfterTheSplash() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        started.add(splash);
        Intent next = null;
        for (int i = 0; i < 50 && next == null; i++) {
            Thread.sleep(100);
            idle();
            next = shadowOf(splash.get()).getNextStartedActivity();
        }
        assertNotNull("the splash starts the next screen", next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, next).setup();
        started.add(controller);
        idle();
        HomeActivity home = controller.get();
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertNotNull(fragment(home, HomeFragment.class).getView());
        assertNotNull(fragment(home, PictureFragment.class).getView());
        assertNotNull(fragment(home, MineFragment.class).getView());
        List<String> texts = new ArrayList<>();
        collectTexts(home.findViewById(R.id.tab), texts);
        assertEquals(List.of("Home", "Albums", "Me"), texts);
    }

    @Test
    public void homesAddButtonOpensTheAlbumDialog() throws Exception {
        HomeActivity home = startHome();
        openAlbumsTab(home);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab)).getChildAt(0);
        click(tabs.getChildAt(0));
        View bar = home.findViewById(R.id.navigation_bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
        click(bar.findViewById(R.id.btn_add));
        assertTrue(ShadowDialog.getLatestDialog() instanceof CreateAlbumDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void albumsAreCreatedListedRenamedAndDeleted() throws Exception {
        HomeActivity home = startHome();
        View page = openAlbumsTab(home);
        RecyclerView list = page.findViewById(R.id.rv_picture);
        assertEquals(4, list.getAdapter().getItemCount());

        createAlbum(page, "Trips");
        createAlbum(page, "Family");
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(List.of("Photos", "Cards", "Other", "Videos", "Trips", "Family"), albumNames(list));
        assertTrue(new File(FileUtils.getFileSavePath(), "Trips").isDirectory());

        // A name in use is refused.
        createAlbum(page, "Trips");
        assertEquals("An album with this name exists", ShadowToast.getTextOfLatestToast());
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(6, list.getAdapter().getItemCount());

        File kept = new File(FileUtils.getFileSavePath() + "/Trips/a.jpg");
        FileRepository.createFile(kept.getPath(), source("a.jpg").getPath(), "a.jpg", 0, 0);
        click(menuOf(list, 4));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_rename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_name)).setText("Holidays");
        click(rename.findViewById(R.id.dia_right));
        assertEquals(List.of("Photos", "Cards", "Other", "Videos", "Holidays", "Family"), albumNames(list));
        File moved = new File(FileUtils.getFileSavePath() + "/Holidays/a.jpg");
        assertTrue(moved.isFile());
        assertFalse(new File(FileUtils.getFileSavePath(), "Trips").exists());
        assertEquals(moved.getPath(), FileRepository.getFilesIn(FileUtils.getFileSavePath() + "/Holidays").get(0).filePath);

        click(menuOf(list, 4));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_dir));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dia_right));
        assertEquals(List.of("Photos", "Cards", "Other", "Videos", "Family"), albumNames(list));
        assertFalse(moved.exists());
        assertTrue(LitePal.where("filepath like ?", "%Holidays%").find(FileBean.class).isEmpty());
    }

    @Test
    public void theMainAlbumKeepsItsRenameForImportsAndCannotBeDeleted() throws Exception {
        HomeActivity home = startHome();
        RecyclerView list = openAlbumsTab(home).findViewById(R.id.rv_picture);
        click(menuOf(list, 0));
        Dialog menu = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, menu.findViewById(R.id.tv_delete_dir).getVisibility());
        click(menu.findViewById(R.id.tv_rename));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_name)).setText("Camera");
        click(rename.findViewById(R.id.dia_right));
        assertEquals("Camera", PrefsHelper.getPrivacyString(app, "dirBeanName", ""));
        assertEquals("Camera", albumNames(list).get(0));
    }

    @Test
    public void timelineListsTheFilesOfTheHomeAlbumByKind() throws Exception {
        String home = DirRepository.getHomeDir(app).dirPath;
        FileRepository.createFile(home + "/p.jpg", source("p.jpg").getPath(), "p.jpg", 0, 0);
        FileRepository.createFile(home + "/v.mp4", source("v.mp4").getPath(), "v.mp4", 1, 4000);
        FileRepository.createFile(FileUtils.getFileSavePath() + "/Photos/elsewhere.jpg", source("e.jpg").getPath(), "elsewhere.jpg", 0, 0);
        File doc = source("notes.txt");
        DocumentStore.getInstance(app).saveDocuments(Collections.singletonList(new Document("notes.txt", doc.getPath(), "1 KB", System.currentTimeMillis())));

        HomeActivity activity = startHome();
        View page = fragment(activity, HomeFragment.class).getView();
        RecyclerView list = page.findViewById(R.id.rv_picture);
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(List.of(today, "p.jpg"), rows(list));
        assertEquals(View.GONE, page.findViewById(R.id.ll_no_data).getVisibility());

        click(page.findViewById(R.id.tab_video));
        assertEquals(List.of(today, "v.mp4"), rows(list));
        click(page.findViewById(R.id.tab_file));
        assertEquals(List.of(today, "notes.txt"), rows(list));
    }

    @Test
    public void eachSpaceKeepsItsOwnDocumentsAndDefaultAlbums() {
        DocumentStore store = DocumentStore.getInstance(app);
        store.saveDocuments(Collections.singletonList(new Document("a.pdf", "/docs/a.pdf", "1 KB", 1L)));
        int albums = DirRepository.getDirs(app).size();
        PrivacySettings.setSpaceNum(1);
        try {
            assertTrue(store.loadDocuments().isEmpty());
            store.saveDocuments(Collections.singletonList(new Document("b.pdf", "/docs/b.pdf", "1 KB", 2L)));
            assertEquals(albums, DirRepository.getDirs(app).size());
            assertTrue(DirRepository.getDirs(app).get(0).dirPath.endsWith("/files1/Photos"));
        } finally {
            PrivacySettings.setSpaceNum(0);
        }
        assertEquals("a.pdf", store.loadDocuments().get(0).getFileName());
        assertEquals(1, store.loadDocuments().size());
    }

    @Test
    public void daysOfUseCountTheDaysSinceTheLastVisit() throws Exception {
        PrefsHelper.putFansInt(app, "KEY_COUNT", 5);
        Calendar threeDaysAgo = Calendar.getInstance();
        threeDaysAgo.add(Calendar.DAY_OF_MONTH, -3);
        PrefsHelper.putPrivacyString(app, "KEY_DATE", new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(threeDaysAgo.getTime()));

        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        started.add(controller);
        idle();
        HomeActivity home = controller.get();
        assertEquals("8", dayCount(fragment(home, HomeFragment.class)));
        assertEquals("8", dayCount(fragment(home, PictureFragment.class)));

        controller.pause().resume();
        assertEquals("8", dayCount(fragment(home, HomeFragment.class)));
    }

    @Test
    public void legacyPictureAlbumsMoveIntoTheNewAlbumsOnStart() throws Exception {
        File oldDir = new File(FileUtils.picturePath + "/Old");
        oldDir.mkdirs();
        File oldFile = new File(oldDir, "a.jpg");
        Files.write(oldFile.toPath(), "jpeg".getBytes());
        DirBean legacy = new DirBean();
        legacy.type = 0;
        legacy.dirName = "Old";
        legacy.dirPath = oldDir.getPath();
        legacy.save();
        PictureBean picture = new PictureBean();
        picture.picName = "a.jpg";
        picture.picPath = oldFile.getPath();
        picture.orginPicPath = "/sdcard/DCIM/a.jpg";
        picture.save();

        startHome();
        for (int i = 0; i < 30 && !DirRepository.getZeroTypeDirs(app).isEmpty(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(200);
        idle();

        assertTrue(DirRepository.getZeroTypeDirs(app).isEmpty());
        DirBean moved = DirRepository.findDirsByPath(FileUtils.getFileSavePath() + "/Old").get(0);
        assertEquals(2, moved.type);
        List<FileBean> files = FileRepository.getFilesIn(moved.dirPath);
        assertEquals(1, files.size());
        assertEquals("/sdcard/DCIM/a.jpg", files.get(0).orginFilePath);
        assertEquals("jpeg", new String(Files.readAllBytes(new File(files.get(0).filePath).toPath())));
        assertFalse(oldFile.exists());
    }

    @Test
    public void backWithoutPasswordAsksForOneAndItsExitCloses() throws Exception {
        HomeActivity home = startHome();
        home.onBackPressed();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals("Exit", ((TextView) tip.findViewById(R.id.dia_left)).getText().toString());
        assertFalse(home.isFinishing());
        tip.findViewById(R.id.dia_left).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void backWithPasswordExitsOnTheSecondPress() throws Exception {
        PrivacySettings.setPassword(app, "1234", 0);
        HomeActivity home = startHome();
        Thread.sleep(2100);
        home.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    private HomeActivity startHome() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    private View openAlbumsTab(HomeActivity home) throws Exception {
        ViewGroup tabs = (ViewGroup) ((ViewGroup) home.findViewById(R.id.tab)).getChildAt(0);
        click(tabs.getChildAt(1));
        assertEquals(1, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        return fragment(home, PictureFragment.class).getView();
    }

    private void createAlbum(View page, String name) throws Exception {
        click(page.findViewById(R.id.btn_add));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        click(dialog.findViewById(R.id.dia_right));
    }

    private static View menuOf(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_menu);
    }

    private static List<String> albumNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(((TextView) bind(list, i).findViewById(R.id.tv_dir_name)).getText().toString());
        }
        return names;
    }

    /** The title of each timeline row, or its file name. */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View item = bind(list, i);
            TextView title = item.findViewById(R.id.item_home_title);
            TextView name = item.findViewById(R.id.file_name);
            if (title != null) {
                rows.add(title.getText().toString());
            } else if (name != null) {
                rows.add(name.getText().toString());
            } else {
                rows.add(((adapter.HomeFileBaseAdapter) list.getAdapter()).getFiles().get(i).fileBean.fileName);
            }
        }
        return rows;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static View bind(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String dayCount(Fragment fragment) {
        return ((TextView) fragment.getView().findViewById(R.id.day_use_duration)).getText().toString();
    }

    private File source(String name) throws Exception {
        File file = new File(app.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        return file;
    }

    private static <T extends Fragment> T fragment(HomeActivity home, Class<T> type) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Clicks as a user does: later than the app's fast-click guard of 400 ms. */
    private static void click(View view) throws InterruptedException {
        Thread.sleep(410);
        assertTrue(view.performClick());
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void collectTexts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
