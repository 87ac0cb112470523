/*
 * Shows the album home screen: a two-column grid of directories from DirRepository, an optional
 * image carousel built from stored JSON, an ad strip for non-subscribers, and a day-count panel
 * refreshed on every resume. initView binds the views, subscribes to RxBus IntEvents, then loads
 * the carousel and the ad, and onDestroy drops the subscription. The add and import buttons go
 * through tip dialogs, runtime permission requests and, on some paths, the all-files-access
 * settings screen, ending in CreateAlbumDialog or importPhotos. importPhotos copies picked items
 * on a worker thread, then posts event 7, which onImportEvent answers by reloading the grid;
 * preference keys and the static Counter.count carry state between these steps.
 */
package com.valvatec.album.ui.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSON;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jayfeng.lesscode.core.OooO0O0_2;
import com.jayfeng.lesscode.core.OooO0o_2;
import com.valvatec.album.PrivacyApplication;
import com.valvatec.album.R;
import com.valvatec.album.bean.BannerModel;
import com.valvatec.album.bean.DirBean;
import com.valvatec.album.ui.activity.H5Activity;
import com.valvatec.album.ui.base.BaseActivity;
import com.valvatec.album.widget.BannerImageLoader;
import com.valvatec.album.widget.CreateAlbumDialog;
import com.valvatec.album.widget.FirstBottomDialog;
import com.valvatec.album.widget.ImportTipDialog;
import com.valvatec.album.widget.SecondBottomDialog;
import com.valvatec.album.widget.SetPasswordTipDialog;
import com.valvatec.album.widget.ThirdBottomDialog;
import com.valvatec.album.widget.VipBottomDialog;
import com.youth.banner.Banner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;

import app.ads.banner.BannerAdController;
import app.ads.banner.BannerHost;
import app.event.Counter;
import app.event.IntEvent;
import app.event.Flags;
import app.event.RxBus;
import app.photos.api.PhotoPicker;
import app.photos.callback.PhotoSelectCallback;
import app.privacy.data.AppRestulStore;
import app.privacy.data.DirRepository;
import app.privacy.data.FileRepository;
import app.privacy.data.PrefsHelper;
import app.privacy.data.PrivacySettings;
import app.util3.AppUtils;
import app.util3.FileCountStore;
import app.util3.FileUtils;
import app.util3.GlideImageLoader;

import adapter.DirAdapter;

import ads2.BannerAdCallback;
import ads2.BannerAdLoader;

import rx.Subscription;

import transformer.BannerTransformer;

import base.BaseFragment;

public class PictureFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Backs the directory grid; created in initView from DirRepository and refilled by loadDirs
     * when event 7 or 8 arrives.
     */
    private DirAdapter pictureAdapter;

    private int limit = 30;

    /**
     * Created in initView and unsubscribed in onDestroy, so IntEvents stop reaching this fragment
     * once it is destroyed.
     */
    private Subscription subscription;

    private Banner banner;

    private LinearLayout bannerView;

    /**
     * Kept in step with bannerModels: index i of the URL list is the image of model i, and
     * openBannerPage relies on this to map a clicked carousel position back to its model.
     */
    private List<String> bannerImageUrls;
    private List<BannerModel> bannerModels;

    /**
     * Rebuilds both lists from the JSON array stored under "BANNER_LIST", keeps only entries whose
     * groupId is 4, and starts an auto-playing carousel; if parsing fails or nothing qualifies,
     * the banner is hidden and no carousel is started.
     */
    private void loadBanners() {

        bannerModels = new ArrayList<>();
        bannerImageUrls = new ArrayList<>();

        String banners = app.util3.PrefsHelper.getString2(requireActivity(), "BANNER_LIST", "");
        List<BannerModel> bannerList = null;
        // A parse failure is only logged; bannerList stays null and the null check below hides the
        // banner.
        try {
            bannerList = JSON.parseArray(banners, BannerModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (bannerList == null || bannerList.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }
        // Order is preserved, e.g. stored groupIds [4, 2, 4] give two models and two URLs, so
        // carousel page 1 maps to the third stored entry.
        for (BannerModel model : bannerList) {
            if (model.getGroupId() == 4) {
                bannerModels.add(model);
                bannerImageUrls.add(model.getImgUrl());
            }
        }

        if (bannerModels.isEmpty() && bannerImageUrls.isEmpty()) {
            banner.setVisibility(View.GONE);
            return;
        }

        if (bannerModels.size() == 0 || bannerImageUrls.size() == 0) {
            banner.setVisibility(View.GONE);
            return;
        }

        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Slides advance every 3000 ms, and a tap passes the page position to openBannerPage,
        // which indexes bannerModels with it.
        banner
                .setBannerStyle(0)
                .setImageLoader(new BannerImageLoader())
                .setImages(bannerImageUrls)
                .setBannerAnimation(BannerTransformer.DEFAULT)
                .isAutoPlay(true)
                .setDelayTime(3000)
                .setIndicatorGravity(6)
                .setOnBannerListener(this::openBannerPage)
                .start();
    }

    /**
     * Non-subscribers get bannerView made visible and an ad placed into it; the channel metadata
     * value picks which of two loaders runs, and both callbacks hand back bannerView as the
     * container, while subscribers get the strip hidden.
     */
    private void loadAd() {

        if (!AppRestulStore.isSubscribed(requireActivity())) {
            bannerView.setVisibility(View.VISIBLE);
            String channel = AppUtils.getMetaData(requireActivity(), "UMENG_CHANNEL");

            // Only this one channel value uses BannerAdController; any other result of getMetaData
            // falls through to BannerAdLoader.
            if (TextUtils.equals(channel, "1120020")) {
                new BannerAdController(requireActivity(), new BannerHost() {
                    @Override
                    public void onClose() {

                    }

                    @Override
                    public void onTimeout() {

                    }

                    @Override
                    public ViewGroup getContainer(View view) {
                        return bannerView;
                    }

                    @Override
                    public void onShow() {

                    }
                });
            } else {
                new BannerAdLoader(requireActivity(), new BannerAdCallback() {
                    @Override
                    public void onAdClosed() {

                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }

                    @Override
                    public ViewGroup getAdContainer(View view) {
                        return bannerView;
                    }

                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdClicked() {

                    }
                });
            }
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * Callback of requestMediaImagesPermissions on the Android 13+ add path: a denial passes the
     * grant-permission message to OooO0o_2.OooO00o, a grant opens CreateAlbumDialog with argument
     * 0.
     */
    private void onCreateAlbumPermission(Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(getString(R.string.please_grant_permisstion));
            return;
        }
        new CreateAlbumDialog(getActivity(), 0).show();
    }

    /**
     * position comes from the carousel and indexes bannerModels, which has the same order as
     * bannerImageUrls; nothing opens when isToPage is 0 or the address is empty.
     */
    private void openBannerPage(int position) {

        BannerModel bannerModel = bannerModels.get(position);
        if (bannerModel.getIsToPage() == 0) {
            return;
        }
        String openAddress = bannerModel.getOpenAddress();
        if (TextUtils.isEmpty(openAddress)) return;
        // Action types 0 and 3 do nothing; type 4 and every other type open H5Activity with the
        // banner title, but only for addresses beginning with "http", which covers both http and
        // https.
        switch (bannerModel.getActionType()) {
            case 0:
            case 3:
                break;
            case 4:
                if (!TextUtils.isEmpty(openAddress)
                        && openAddress.startsWith("http")) {
                    H5Activity.start(requireActivity(),
                            bannerModel.getTitle(),
                            bannerModel.getOpenAddress());
                }
                break;
            default:
                if (openAddress.startsWith("http")) {
                    H5Activity.start(requireActivity(),
                            bannerModel.getTitle(),
                            openAddress);
                }
                break;
        }
    }

    /**
     * Reacts to integer events posted on RxBus; 7 and 8 reload the directory grid
     * (onImportFinished posts 7), while 4, 12 and 13 show dialogs only when Counter.count is 1 or
     * 3, values set by onImportFinished.
     */
    private void onImportEvent(IntEvent event) {
        switch (event.value) {
            case 4:
                // Runs only while "isToOpenVip" is true and Flags.enabled is set; the flag is
                // cleared inside, so one setting of "isToOpenVip" leads to at most one pass
                // through this branch.
                if (PrefsHelper.getPrivacyBoolean(activity, "isToOpenVip", false) && Flags.enabled) {
                    if (Counter.count == 1 || Counter.count == 3) {
                        // Marks the user as having imported, which later makes onImportFinished
                        // skip its first-import dialog and makes the import button demand a
                        // password when none is set.
                        PrefsHelper.putPrivacyBoolean(activity, "isImport", true);
                        PrefsHelper.putPrivacyBoolean(activity, "isToOpenVip", false);
                        FirstBottomDialog firstBottomDialog = new FirstBottomDialog(activity, 1);
                        firstBottomDialog.show();
                        firstBottomDialog.dismissDialog();
                    }
                }
                break;
            case 7:
            case 8:
                loadDirs();
                break;
            case 12:
                if (Counter.count == 1 || Counter.count == 3) {
                    new SecondBottomDialog(activity, 0).show();
                }
                break;
            case 13:
                if (Counter.count == 1 || Counter.count == 3) {
                    SecondBottomDialog dailog = new SecondBottomDialog(activity, 1);
                    dailog.show();
                    // The Handler is bound to the main looper, so after 2000 ms the first dialog
                    // is dismissed and ThirdBottomDialog is shown on the UI thread.
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dailog.dismiss();
                            ThirdBottomDialog thirdBottomDialog = new ThirdBottomDialog(activity, 0);
                            thirdBottomDialog.show();
                        }
                    }, 2000);


                }
                break;
        }
    }

    /**
     * Callback of requestReadWritePermissions (Android 11 and 12 with all-files access): a denial
     * shows the grant-permission message; a grant starts an import unless
     * FileCountStore.isFeatureEnabled returns true, in which case nothing happens.
     */
    private void onStoragePermissionResult(Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(activity.getString(R.string.please_grant_permisstion));
            return;
        }

        if (FileCountStore.isFeatureEnabled(getActivity())) return;
        importPhotos(1000000);
    }

    /**
     * Callback of requestReadWriteCameraPermissions for devices below Android 11; same denial
     * message and same FileCountStore gate before importing.
     */
    private void onExternalPermissionResult(Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(activity.getString(R.string.please_grant_permisstion));
            return;
        }

        if (FileCountStore.isFeatureEnabled(getActivity())) return;
        importPhotos(1000000);
    }

    /**
     * Callback of checkImportPermission on Android 13+; behaves like the other import callbacks.
     */
    private void onMediaPermissionResult(Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(activity.getString(R.string.please_grant_permisstion));
            return;
        }

        if (FileCountStore.isFeatureEnabled(getActivity())) return;
        importPhotos(1000000);
    }

    /**
     * Runs when ImportTipDialog reports back; branches by API level: 33+, 30 to 32, and below 30.
     */
    private void requestStorageAccess() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 11+ the runtime permission tip appears only once all-files access is
            // held; otherwise the app's own settings page is opened with request code 200 and no
            // runtime permission is requested on this pass.
            if (Environment.isExternalStorageManager()) {
                AppUtils.showPermissionTipDialog(activity,
                    activity.getString(R.string.permission_storage) + activity.getString(R.string.permission_camera),
                        view -> requestMediaCameraPermissions(view));
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                // The "package:" URI points the settings screen at this app's own entry rather
                // than the general list.
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                activity.startActivityForResult(intent,200);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                AppUtils.showPermissionTipDialog(activity,
                        activity.getString(R.string.permission_storage) + activity.getString(R.string.permission_camera),
                        view -> requestReadWritePermissions(view));
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                activity.startActivityForResult(intent,200);
            }
        } else {
            // Below Android 11 there is no all-files-access step, so the tip dialog leads straight
            // to legacy storage and camera permissions.
            AppUtils.showPermissionTipDialog(activity,
                    activity.getString(R.string.permission_storage) + activity.getString(R.string.permission_camera),
                    view -> requestReadWriteCameraPermissions(view));
        }
    }

    /**
     * Callback of checkImportPermission below Android 13; same denial message and FileCountStore
     * gate as the other import callbacks.
     */
    private void onPermissionResult(Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(activity.getString(R.string.please_grant_permisstion));
            return;
        }

        if (FileCountStore.isFeatureEnabled(getActivity())) return;
        importPhotos(1000000);
    }

    /**
     * Final step of the import button once its dialogs pass; requests media permissions on 33+ or
     * legacy storage permissions otherwise, plus CAMERA in both cases, without checking all-files
     * access.
     */
    private void checkImportPermission(View view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            AppUtils.requestPermissionsSimple(activity,
                activity.getString(R.string.permission_storage), this::onMediaPermissionResult,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.CAMERA);
        } else {
            AppUtils.requestPermissionsSimple(activity,
                    activity.getString(R.string.permission_storage), this::onPermissionResult,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA);
        }
    }

    /**
     * Callback of requestStorageAlbumPermissions for the add button below Android 11.
     */
    private void onCreateAlbumResult(Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(getString(R.string.please_grant_permisstion));
            return;
        }
        new CreateAlbumDialog(getActivity(), 0).show();
    }

    /**
     * Callback of requestReadWriteAlbumPermissions for the add button on Android 11 and 12.
     */
    private void onCreateAlbumWithPermission(Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(getString(R.string.please_grant_permisstion));
            return;
        }
        new CreateAlbumDialog(getActivity(), 0).show();
    }

    /**
     * 导入图片
     */
    private void importPhotos(int i) {
        PhotoPicker.buildFromFragment(this, true, false, GlideImageLoader.getInstance())
                .setAuthority("com.valvatec.album.fileProvider")
                .setMaxCount(i)
                .setShowCamera(false)
                .setCrop(false)
                .setMultiple(true)
                .setCallback(new PhotoSelectCallback() {

                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                        // The progress dialog is shown on the UI thread before the copy thread
                        // starts and is dismissed in onImportFinished.
                        ProgressDialog pd = ProgressDialog.show(PictureFragment.this.getActivity(), "", getResources().getString(R.string.improting_video));
                        // Copying runs off the main thread; only onImportFinished is moved back to
                        // the UI thread through runOnUiThread.
                        new Thread(() -> savePhotos(photos, pd)).start();
                    }

                    @Override
                    public void onCancel() {

                    }

                    // For each photo, the name is the last segment of its path and the target is
                    // the save root, the current directory name (preference "dirBeanName",
                    // defaulting to the dir_main string) and that name; e.g. "x/y/a.jpg" with
                    // directory "Main" gives root/Main/a.jpg.
                    private void savePhotos(ArrayList<Photo> photos, ProgressDialog pd) {
                        for (Photo photo : photos) {
                            String originPath = photo.path;
                            String[] split = originPath.split("/");
                            String fileName = split[split.length - 1];
                            int type;
                            String DIR_NAME = PrefsHelper.getPrivacyString(activity, "dirBeanName", activity.getString(R.string.dir_main));
                            String filePath = FileUtils.getFileSavePath() + "/" + DIR_NAME + "/" + fileName;
                            OooO0O0_2.OooO00o("ImageItem-originPath->" + originPath);
                            OooO0O0_2.OooO00o("ImageItem-filePath->" + filePath);
                            OooO0O0_2.OooO00o("ImageItem-fileName->" + fileName);
                            // 1 为视频，0 为图片
                            if (photo.duration > 0) {
                                type = 1;
                            } else {
                                type = 0;
                            }
                            FileRepository.createFile(filePath, originPath, fileName, type, photo.duration);

                            // 更新相册
                            activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(originPath))));
                        }
                        // The stored count grows by the number of picked items, e.g. 10 stored
                        // plus 4 picked gives 14; the read and write are separate calls.
                        int fileNum = FileCountStore.getFileNum(activity);
                        FileCountStore.setFileNum(activity, fileNum + photos.size());
                        activity.runOnUiThread(() -> onImportFinished(pd));
                    }

                    // Posts event 7 so onImportEvent reloads the grid, then dismisses the progress
                    // dialog; a first import with no password sets Counter.count to 3 and shows
                    // FirstBottomDialog, otherwise non-subscribers advance "importCount".
                    private void onImportFinished(ProgressDialog pd) {
                        RxBus.getInstance().post(7);
                        pd.dismiss();
                        if (!PrefsHelper.getPrivacyBoolean(activity, "isImport", false) && !PrivacySettings.hasPassword(activity)) {
                            Counter.count = 3;
                            FirstBottomDialog dialog = new FirstBottomDialog(activity, 0);
                            dialog.show();
                        } else {
                            if (!AppRestulStore.isSubscribed(activity)) {
                                int i = PrefsHelper.getFansInt(activity, "importCount", 0);
                                i++;
                                PrefsHelper.putFansInt(activity, "importCount", i);
                                // Every third import triggers the VIP dialog: the count runs 1, 2,
                                // 3, is reset to 0 at 3, and Counter.count becomes 1.
                                if (i == 3) {
                                    PrefsHelper.putFansInt(activity, "importCount", 0);
                                    Counter.count = 1;
                                    VipBottomDialog vipBottomDialog = new VipBottomDialog(activity);
                                    vipBottomDialog.show();
                                }
                            }
                        }

                    }
                });
    }

    /**
     * 加载目录
     */
    private void loadDirs() {
        // Re-reads all directories and replaces the adapter's contents, so counts and covers
        // follow the latest import or change.
        List<DirBean> dirBeans = DirRepository.getDirs(getActivity());
        this.pictureAdapter.setDirs(dirBeans);
    }

    /**
     * Bound in initView and written by updateUseDuration on every resume.
     */
    private TextView dayUseDuration, titleUseDuration, tipUseDuration;

    /**
     * Counts days of use: "KEY_COUNT" lives in the fans preferences and "KEY_DATE" in the privacy
     * preferences; with no saved date the count gains 1, on the same day it stays, otherwise it
     * gains the whole days elapsed, and today's date is then saved.
     */
    private void updateUseDuration() {
        int fansInt = PrefsHelper.getFansInt(activity, "KEY_COUNT", 0);
        String savedDate = PrefsHelper.getPrivacyString(activity, "KEY_DATE", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = sdf.format(new Date());
        try {
            if (!savedDate.isEmpty()) {
                Date savedDateObj = sdf.parse(savedDate);
                Date currentDateObj = sdf.parse(currentDate);
                if (savedDateObj != null && currentDateObj != null) {
                    // Both dates are parsed from "yyyy-MM-dd", so they hold midnight and the
                    // difference is in whole days, e.g. three days gives 259200000 ms.
                    long diff = currentDateObj.getTime() - savedDateObj.getTime();
                    if (diff == 0) {
                        // Same day, don't increment
                    } else {
                        // Length of a day in milliseconds
                        final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;
                        // Integer division drops partial days; 259200000 / 86400000 adds 3.
                        fansInt = (int) (fansInt + (diff / MILLIS_PER_DAY));
                    }
                }
            } else {
                fansInt += 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        PrefsHelper.putFansInt(activity, "KEY_COUNT", fansInt);
        PrefsHelper.putPrivacyString(activity, "KEY_DATE", currentDate);

        dayUseDuration.setText(String.valueOf(fansInt));

        Random random = new Random();
        // titles and tips both have five entries, so one random index picks a matching title and
        // tip pair.
        int index = random.nextInt(titles.length);
        titleUseDuration.setText(titles[index]);
        tipUseDuration.setText(tips[index]);
    }

    /**
     * Callback of requestMediaCameraPermissions on Android 13+ with all-files access; same denial
     * message and FileCountStore gate as the other import callbacks.
     */
    private void onImportPermissionResult(Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(activity.getString(R.string.please_grant_permisstion));
            return;
        }

        if (FileCountStore.isFeatureEnabled(getActivity())) return;
        importPhotos(1000000);
    }

    /**
     * Static arrays are filled once when the class is initialised, through the application
     * instance, so they keep the strings resolved at that moment.
     */
    private static String[] titles = {
            PrivacyApplication.getInstance().getString(R.string.title1),
            PrivacyApplication.getInstance().getString(R.string.title2),
            PrivacyApplication.getInstance().getString(R.string.title3),
            PrivacyApplication.getInstance().getString(R.string.title4),
            PrivacyApplication.getInstance().getString(R.string.title5)
    };

    private static String[] tips = {
            PrivacyApplication.getInstance().getString(R.string.tip1),
            PrivacyApplication.getInstance().getString(R.string.tip2),
            PrivacyApplication.getInstance().getString(R.string.tip3),
            PrivacyApplication.getInstance().getString(R.string.tip4),
            PrivacyApplication.getInstance().getString(R.string.tip5)
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_picture;
    }

    /**
     * Views are bound first because loadBanners and loadAd use banner and bannerView; the grid
     * starts with the directories present now and is later refreshed by events.
     */
    @Override
    protected void initView(View rootView) {

        bannerView = rootView.findViewById(R.id.banner_view);
        banner = rootView.findViewById(R.id.layout_banner);
        rootView.findViewById(R.id.btn_add).setOnClickListener(this);
        rootView.findViewById(R.id.btn_import).setOnClickListener(this);
        dayUseDuration = rootView.findViewById(R.id.day_use_duration);
        titleUseDuration = rootView.findViewById(R.id.title_use_duration);
        tipUseDuration = rootView.findViewById(R.id.tip_use_duration);

        RecyclerView rvPicture = rootView.findViewById(R.id.rv_picture);
        rvPicture.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        List<DirBean> dirBeans = DirRepository.getDirs(getActivity());
        // The cast requires the host activity to be a BaseActivity.
        pictureAdapter = new DirAdapter(((BaseActivity) getActivity()), dirBeans);
        rvPicture.setAdapter(pictureAdapter);

        subscription = RxBus.getInstance().observe(IntEvent.class).subscribe(event -> onImportEvent(event));

        loadBanners();
        loadAd();
    }

    /**
     * AppUtils.isFastClick drops rapid repeat taps; btn_add follows the same API-level branching
     * as requestStorageAccess but ends in album creation instead of import.
     */
    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick()) return;
        switch (v.getId()) {
            case R.id.btn_add:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (Environment.isExternalStorageManager()) {
                        AppUtils.showPermissionTipDialog(getActivity(),
                                getActivity().getString(R.string.permission_storage),
                                view -> requestMediaImagesPermissions(view));
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + activity.getPackageName());
                        intent.setData(uri);
                        activity.startActivityForResult(intent,200);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    if (Environment.isExternalStorageManager()) {
                        AppUtils.showPermissionTipDialog(getActivity(),
                                getActivity().getString(R.string.permission_storage),
                                view -> requestReadWriteAlbumPermissions(view));
                    } else {
                        Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                        Uri uri = Uri.parse("package:" + activity.getPackageName());
                        intent.setData(uri);
                        activity.startActivityForResult(intent,200);
                    }
                } else {
                    AppUtils.showPermissionTipDialog(getActivity(),
                            getActivity().getString(R.string.permission_storage),
                            view -> requestStorageAlbumPermissions(view));
                }
                break;

            case R.id.btn_import:
                // 首先判断是否设置过密码
                if (!PrivacySettings.hasPassword(getActivity()) && PrefsHelper.getPrivacyBoolean(getActivity(), "isImport", false)) {
                    SetPasswordTipDialog setPwdTipDialog = new SetPasswordTipDialog(getActivity(), null);
                    setPwdTipDialog.show();
                    setPwdTipDialog.setLeftText(getResources().getString(R.string.cancel));
                    return;
                }
                // Until the import tip has been shown, the tip dialog is shown instead and its
                // callback runs requestStorageAccess; later taps skip this step.
                if (!PrivacySettings.isImportTipShown(getActivity())) {
                    ImportTipDialog importTipDialog = new ImportTipDialog(getActivity(), () -> requestStorageAccess());
                    importTipDialog.show();
                    return;
                }


                AppUtils.showPermissionTipDialog(activity,
                        activity.getString(R.string.permission_storage) + activity.getString(R.string.permission_camera),
                        view -> checkImportPermission(view));
                break;
        }
    }

    /**
     * The subscription is released, and BannerAdController.destroy is called whichever ad loader
     * was used.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (subscription != null) subscription.unsubscribe();
        BannerAdController.destroy();
    }

    /**
     * The day counter is recomputed on every resume; resumes on the same day leave the count
     * unchanged but pick a new random title and tip.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateUseDuration();
    }

    /**
     * Android 11 and 12 import path: legacy storage plus camera permissions, answered by
     * onStoragePermissionResult.
     */
    private void requestReadWritePermissions(View view) {
        AppUtils.requestPermissionsSimple(activity,
                activity.getString(R.string.permission_storage), this::onStoragePermissionResult,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * Import path below Android 11: same permission set, answered by onExternalPermissionResult.
     */
    private void requestReadWriteCameraPermissions(View view) {
        AppUtils.requestPermissionsSimple(activity,
                activity.getString(R.string.permission_storage), this::onExternalPermissionResult,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);
    }

    /**
     * Android 13+ add path: media image and video permissions only, answered by
     * onCreateAlbumPermission.
     */
    private void requestMediaImagesPermissions(View view) {
        AppUtils.requestPermissionsSimple(getActivity(),
                getString(R.string.permission_storage), this::onCreateAlbumPermission,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO);
    }

    /**
     * Android 11 and 12 add path: legacy storage permissions, answered by
     * onCreateAlbumWithPermission.
     */
    private void requestReadWriteAlbumPermissions(View view) {
        AppUtils.requestPermissionsSimple(getActivity(),
                getString(R.string.permission_storage), this::onCreateAlbumWithPermission,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Add path below Android 11: legacy storage permissions, answered by onCreateAlbumResult.
     */
    private void requestStorageAlbumPermissions(View view) {
        AppUtils.requestPermissionsSimple(getActivity(),
                getString(R.string.permission_storage), this::onCreateAlbumResult,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Android 13+ import path from requestStorageAccess: media and camera permissions, answered by
     * onImportPermissionResult.
     */
    private void requestMediaCameraPermissions(View view) {
        AppUtils.requestPermissionsSimple(activity,
                activity.getString(R.string.permission_storage), this::onImportPermissionResult,
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.CAMERA);
    }
}
