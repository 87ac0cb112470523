/*
 * Shows the files stored for one private album folder in a three-column grid and lets the user
 * import photos and videos, recover, move or delete checked files, or back them up to Google
 * Drive. The folder comes from the "dirId" extra in setupTitleBar, so dirBean must be set before
 * initView and refreshFiles read its dirPath. Imports, recoveries and deletions run on worker
 * threads, then post IntEvent 7 through RxBus; the subscription made in onCreate reloads the grid
 * and resets the edit bar. Edit mode is toggled from the title bar, and the adapter reports
 * checkbox changes back through onSelectionChanged. The static Counter.count and Flags.enabled,
 * plus several preferences, link the import flow to the dialogs shown by bus events and by
 * onResume.
 */
package com.valvatec.album.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.services.drive.Drive;
import com.google.api.services.drive.DriveScopes;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jayfeng.lesscode.core.OooO0O0_2;
import com.jayfeng.lesscode.core.OooO0o_2;
import com.valvatec.album.R;
import com.valvatec.album.bean.DirBean;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.ui.base.BaseActivity;
import com.valvatec.album.widget.BaseDia;
import com.valvatec.album.widget.FirstBottomDialog;
import com.valvatec.album.widget.ImportTipDialog;
import com.valvatec.album.widget.SecondBottomDialog;
import com.valvatec.album.widget.SetPasswordTipDialog;
import com.valvatec.album.widget.ThirdBottomDialog;
import com.valvatec.album.widget.VipBottomDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import credential.GoogleDriveCredential;

import transport.AppHttpTransport;

import app.photos.callback.PhotoSelectCallback;

import app.photos.api.PhotoPicker;

import app.event.RxBus;
import app.event.IntEvent;
import app.event.Counter;
import app.event.Flags;

import app.drive.DriveUploader;

import app.util3.GlideImageLoader;
import app.util3.AppUtils;
import app.util3.FileUtils;
import app.util3.FileCountStore;

import adapter.FileAdapter;

import app.privacy.data.PrivacySettings;
import app.privacy.data.DirRepository;
import app.privacy.data.FileRepository;
import app.privacy.data.PrefsHelper;
import app.privacy.data.AppRestulStore;

import rx.Subscription;

public class FileActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, FileAdapter.SelectionListener {
    /**
     * Folder whose files are listed, loaded from DirRepository in setupTitleBar; its dirPath
     * selects the files and its dirName builds import targets.
     */
    private DirBean dirBean;
    private FileAdapter fileAdapter;

    private CheckBox cbSelectAll;
    private LinearLayout llEdit;
    private TextView tvRecover;
    private TextView tvMove;
    private TextView tvDelete;
    private TextView tvBackups;
    /**
     * Set to this in onCreate so that lambdas, dialogs and permission callbacks have the activity
     * to work with.
     */
    private FileActivity mActivity;
    /**
     * Upper limit for recover, move and delete: with 31 files checked each of them shows a message
     * and stops before doing any work.
     */
    private int maxSelectCount = 30;
    private TextView tvNoData;
    /**
     * Stays null until onSignInSuccess builds it; uploadToDrive only starts an upload when it is
     * set.
     */
    private DriveUploader driveServiceHelper;
    /**
     * Bus subscription made in onCreate; onDestroy unsubscribes it so events stop reaching a
     * finished screen.
     */
    private Subscription subscription;

    @Override
    public void setupTitleBar() {
        // The assignment both loads the folder and titles the screen; a missing extra falls back
        // to id 0.
        setTitleText((dirBean = DirRepository.getDir(getIntent().getLongExtra("dirId", 0))).dirName);
        setLeftImage(R.mipmap.ic_back, 0, this::onBackClick);
        // Clicks go to onClick, whose rightImg branch enters edit mode.
        setRightImage(R.mipmap.ic_bianji, 0, this);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Entry point for other screens: it shows a permission tip first, and only once access is
     * granted is the activity started. API 33 and above ask for READ_MEDIA_IMAGES and
     * READ_MEDIA_VIDEO; older versions ask for external storage read and write.
     */
    public static void start(BaseActivity baseActivity, long dirId) {
        if (Build.VERSION.SDK_INT >= 33) {
            AppUtils.showPermissionTipDialog(baseActivity, baseActivity.getString(R.string.permission_storage),
                    view -> requestOpenMediaPermissions(baseActivity, dirId, view));
        } else {
            AppUtils.showPermissionTipDialog(baseActivity, baseActivity.getString(R.string.permission_storage),
                    view -> requestOpenStoragePermissions(baseActivity, dirId, view));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture);
        mActivity = this;
        initView();
        // Bus events drive this screen. Event 7 is posted after import, delete and recover, and it
        // reloads the grid. Events 12 and 13 only show dialogs while Counter.count is 2 or
        // 4, the values afterImport assigns.
        subscription = RxBus.getInstance().observe(IntEvent.class).subscribe(pictorial -> {
            // refreshFiles leaves edit mode and clears every check, so the following updateEditBar
            // greys the bar and unticks select-all.
            if (pictorial.value == 7) {
                refreshFiles();
                updateEditBar();
            } else if (pictorial.value == 12) {
                if (Counter.count == 2 || Counter.count == 4) {
                    SecondBottomDialog baseDia = new SecondBottomDialog(mActivity, 0);
                    baseDia.show();
                }
            } else if (pictorial.value == 13) {
                if (Counter.count == 2 || Counter.count == 4) {
                    SecondBottomDialog baseDia = new SecondBottomDialog(mActivity, 1);
                    baseDia.show();
                    // The second dialog stays for 2000 ms, then is replaced by ThirdBottomDialog
                    // on the main thread.
                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            baseDia.dismiss();
                            new ThirdBottomDialog(mActivity, 0).show();
                        }
                    },2000);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 matches the startActivityForResult call in signInGoogle; a cancelled sign-in or
        // missing data returns with no message.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK && data != null) {
                handleSignInResult(data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // All three conditions must hold. Flags.enabled and isToOpenVip are then cleared so the
        // dialog appears once, and isImport is set, which later makes the add button show the
        // password tip while no password exists.
        if (PrefsHelper.getPrivacyBoolean(mActivity, "isToOpenVip", false)) {
            if (Flags.enabled) {
                if (Counter.count == 2 || Counter.count == 4) {
                    Flags.enabled = false;
                    PrefsHelper.putPrivacyBoolean(mActivity, "isImport", true);
                    PrefsHelper.putPrivacyBoolean(mActivity, "isToOpenVip", false);
                    FirstBottomDialog baseDia = new FirstBottomDialog(mActivity, 1);
                    baseDia.show();
                    baseDia.dismissDialog();
                }
            }
        }
    }

    /**
     * Sign-in success builds the Drive client and starts the upload; failure is only logged.
     */
    private void handleSignInResult(Intent data) {
        GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener(googleSignInAccount -> onSignInSuccess(googleSignInAccount))
                .addOnFailureListener(e -> onSignInFailed(e));
    }

    private static void onSignInFailed(Exception exception) {
        Log.e("MainActivity", "Unable to sign in.", exception);
    }

    /**
     * DRIVE_FILE grants access only to files the app creates or opens, not the whole drive.
     */
    private void signInGoogle() {
        //请求读取谷歌云账号信息
        Scope driveScope = new Scope(DriveScopes.DRIVE_FILE);

        //谷歌云认证
        GoogleSignInOptions signInOptions =
                new GoogleSignInOptions.Builder(GoogleSignInOptions.OooOoO0)
                        .OooO0O0()
                        .requestScopes(driveScope)
                        .build();
        GoogleSignInClient client = GoogleSignIn.getClient(this, signInOptions);
        // The result comes back through onActivityResult with request code 1.
        startActivityForResult(client.getSignInIntent(), 1);
    }

    /**
     * The credential uses the same DRIVE_FILE scope and the account that just signed in. The
     * upload works on the files checked before backup was tapped, so that selection carries
     * through the sign-in round trip.
     */
    private void onSignInSuccess(GoogleSignInAccount account) {

        GoogleDriveCredential credential =
                GoogleDriveCredential.usingOAuth2(
                        this,
                        Collections.singleton(DriveScopes.DRIVE_FILE));
        credential.setSelectedAccount(account.getAccount());

        Drive googleDriveService =
                new Drive.Builder(
                        new AppHttpTransport(),
                        new GsonFactory(),
                        credential)
                        .setApplicationName(getString(R.string.app_name))
                        .build();

        driveServiceHelper = new DriveUploader(googleDriveService);
        // This activity's own subscriber acts only on 7, 12 and 13.
        RxBus.getInstance().post(10);

        uploadToDrive();//同步到google_drive
    }

    private void initView(){
        RecyclerView recyclerView = findViewById(R.id.rv_picture);
        // Three columns, scrolling vertically, not reversed.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false) ;
        recyclerView.setLayoutManager(layoutManager);
        // The list is loaded once here; later reloads go through refreshFiles.
        List<FileBean> list = FileRepository.getFilesIn(dirBean.dirPath);

        OooO0O0_2.OooO00o("FileAdapter-FileActivity->");
        // Passing the activity as SelectionListener is what routes checkbox changes to
        // onSelectionChanged.
        fileAdapter = new FileAdapter(this,list,this);
        recyclerView.setAdapter(fileAdapter);

        findViewById(R.id.btn_add).setOnClickListener(this);
        llEdit = findViewById(R.id.ll_edit);
        cbSelectAll = findViewById(R.id.cb_select_all);
        tvRecover = findViewById(R.id.tv_recover);
        tvMove = findViewById(R.id.tv_move);
        tvDelete = findViewById(R.id.tv_delete);

        cbSelectAll.setOnCheckedChangeListener(this);
        tvRecover.setOnClickListener(this);
        tvMove.setOnClickListener(this);
        tvDelete.setOnClickListener(this);

        tvBackups = findViewById(R.id.tv_backups);
        tvBackups.setOnClickListener(this);

        tvNoData = findViewById(R.id.tv_no_data);
        // An empty folder shows tvNoData and, on the next line, hides the edit icon, so edit mode
        // cannot be entered with nothing to select.
        tvNoData.setVisibility(list.size() > 0? View.GONE:View.VISIBLE);

        setRightImage(R.mipmap.ic_bianji,list.size()>0?View.VISIBLE:View.GONE,this);
    }

    @Override
    public void onClick(View v) {
        // AppUtils.isFastClick filters rapid repeat taps for every button handled here.
        if (AppUtils.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_add:
                // Gate order for adding: with no password set and isImport already true, only the
                // password tip is shown. Otherwise the import tip appears once, and its
                // confirmation runs the same permission flow as the branch below. Both paths end
                // in openAlbum.
                if (!PrivacySettings.hasPassword(this)) {
                    if (PrefsHelper.getPrivacyBoolean(this, "isImport", false)) {
                        SetPasswordTipDialog baseDia = new SetPasswordTipDialog(this, null);
                        baseDia.show();
                        baseDia.setLeftText(getResources().getString(R.string.cancel));
                        return;
                    }
                }

                if(!PrivacySettings.isImportTipShown(this)){
                    new ImportTipDialog(this, () -> onImportTipConfirmed()).show();
                    return;
                }

                // The camera permission is asked for together with media access; API 33 and above
                // use the READ_MEDIA permissions.
                if (Build.VERSION.SDK_INT >= 33) {
                    AppUtils.showPermissionTipDialog(mActivity,
                            mActivity.getString(R.string.permission_storage) + mActivity.getString(R.string.permission_camera),
                            view -> requestAddMediaPermissions(view));
                } else {
                    AppUtils.showPermissionTipDialog(mActivity,
                            mActivity.getString(R.string.permission_storage) + mActivity.getString(R.string.permission_camera),
                            view -> requestAddPermissions(view));
                }

                break;
            case R.id.tv_recover:
                recoverSelected();
                break;
            case R.id.tv_move:
                moveSelected();
                break;
            case R.id.tv_backups:
                // Subscribers sign in, and onSignInSuccess then uploads; everyone else is sent to
                // GoogleMemberActivity.
                if (AppRestulStore.isSubscribed(this)) {
                    signInGoogle();
                }else{
                    AppUtils.startActivity(this, GoogleMemberActivity.class);
                }
                break;
            case R.id.tv_delete:
                // Only an empty selection is checked before confirming; deleteSelected checks both
                // the empty case and the size limit again.
                if (fileAdapter.getCheckedFiles().size() == 0) {
                    OooO0o_2.OooO00o(getResources().getString(R.string.please_choose_file));
                    return;
                }
                showDeleteDialog();
                break;
            case R.id.rightImg:
                enterEditMode();
                break;
            case R.id.rightText:
                exitEditMode();
                break;
        }
    }

    private void onImportTipConfirmed() {
        if (Build.VERSION.SDK_INT >= 33) {
            AppUtils.showPermissionTipDialog(mActivity,
                    mActivity.getString(R.string.permission_storage) + mActivity.getString(R.string.permission_camera),
                    view -> requestTipMediaPermissions(view));
        } else {
            AppUtils.showPermissionTipDialog(mActivity,
                    mActivity.getString(R.string.permission_storage) + mActivity.getString(R.string.permission_camera),
                    view -> requestTipPermissions(view));
        }
    }

    /**
     * Opens the picker with video enabled and at most count items. On a result the copy work goes
     * to a worker thread while a progress dialog stays up.
     */
    private void  openAlbum(int count) {
        PhotoPicker.buildFromActivity(this,true, false, GlideImageLoader.getInstance())
                .setFileProviderAuthority("com.valvatec.album.fileProvider")
                .setCount(count)
                .setPuzzleMenu(false)
                .setCleanMenu(false)
                .setVideo(true)
                .start(new PhotoSelectCallback() {
                    // Runs on the worker thread. The file name is the last "/" segment:
                    // "/DCIM/a.jpg" gives "a.jpg", stored at getFileSavePath() + "/" + dirName +
                    // "/a.jpg". Two picked files with the same name produce the same filePath.
                    private void importPhotos(ArrayList<Photo> photos, ProgressDialog progressDialog) {
                        for (Photo photo : photos) {
                            String originPath = photo.path;
                            String[] arr = originPath.split("/");

                            String fileName = arr[arr.length - 1];
                            String filePath = FileUtils.getFileSavePath() + "/" + dirBean.dirName + "/" + fileName;

                            OooO0O0_2.OooO00o("fileACtivity-originPath->" + originPath);
                            OooO0O0_2.OooO00o("fileACtivity-filePath->" + filePath);
                            OooO0O0_2.OooO00o("fileACtivity-fileName->" + fileName);

                            // type 1 marks a video, 0 a picture
                            FileRepository.createFile(
                                    filePath,
                                    originPath,
                                    fileName,
                                    photo.duration > 0 ? 1 : 0,
                                    photo.duration);

                            // The scan is requested for the original location, not for filePath.
                            sendBroadcast(
                                    new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(originPath))));
                        }

                        // The running total grows by the batch size: 5 stored plus 3 picked gives
                        // 8.
                        int curImportCount = FileCountStore.getFileNum(FileActivity.this);
                        FileCountStore.setFileNum(FileActivity.this, curImportCount + photos.size());

                        // target holds the callback itself so the UI-thread lambda can call its
                        // private afterImport.
                        var target = this;
                        runOnUiThread(() -> target.afterImport(progressDialog));
                    }

                    // Runs on the UI thread. Posting 7 reloads the grid before any dialog appears.
                    // When isImport is false and no password is set, Counter.count becomes 4 and
                    // the method returns before the batch counter below is touched.
                    private void afterImport(ProgressDialog progressDialog) {
                        RxBus.getInstance().post(7);
                        progressDialog.dismiss();

                        if (!PrefsHelper.getPrivacyBoolean(mActivity, "isImport", false)) if (!PrivacySettings.hasPassword(mActivity)) {
                            Counter.count = 4;
                            FirstBottomDialog baseDia = new FirstBottomDialog(mActivity, 0);
                            baseDia.show();
                            return;
                        }
                        // For non-VIP users the "importCount" preference counts import batches,
                        // not files. That is separate from the file total kept by FileCountStore.
                        // Batches 1 and 2 show nothing; batch 3 shows the VIP dialog and resets
                        // the counter to 0.
                        if (!AppRestulStore.isSubscribed(mActivity)) {
                            int count = PrefsHelper.getFansInt(mActivity, "importCount", 0);
                            count = count + 1;
                            PrefsHelper.putFansInt(mActivity, "importCount", count);

                            if (count == 3) {
                                PrefsHelper.putFansInt(mActivity, "importCount", 0);
                                // Counter.count 2 is one of the values that events 12 and 13 and
                                // onResume check before showing their dialogs.
                                Counter.count = 2;
                                VipBottomDialog baseDia = new VipBottomDialog(mActivity);
                                baseDia.show();
                            }
                        }
                    }

                    @Override
                    public void onResult(ArrayList<Photo> photos, boolean b) {
                        // Created on the UI thread before the worker starts; afterImport dismisses
                        // it.
                        ProgressDialog progressDialog = ProgressDialog.show(FileActivity.this, "", getResources().getString(R.string.improting_video));
                        var callback = this;
                        new Thread(() -> callback.importPhotos(photos, progressDialog)).start();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    /**
     * The right button runs onDeleteConfirmed, which starts the deletion and then closes the
     * dialog; the left button only closes it.
     */
    public void showDeleteDialog(){
        new BaseDia(this)
                .content(getResources().getString(R.string.sure_delet))
                .leftBtn(getResources().getString(R.string.cancel), -1,BaseDia::dismiss)
                .rightBtn(getResources().getString(R.string.delete), -1, this::onDeleteConfirmed)
                .show();
    }

    /**
     * Moves each checked file from filePath back to its orginFilePath, adjusted by
     * ensurePngSuffix. A file's database row is removed and a media scan is requested only when
     * its move succeeds, so files that fail stay listed after the reload.
     */
    private void recoverSelected() {
        List<FileBean> list = fileAdapter.getCheckedFiles();
        if (list.size() == 0) {
            OooO0o_2.OooO00o(getResources().getString(R.string.please_choose_file));
            return;
        }

        if (list.size() > maxSelectCount) {
            OooO0o_2.OooO00o(getResources().getString(R.string.please_choose_file_500));
            return;
        }
        ProgressDialog progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.zhixingzhong));

        // list was taken on the UI thread, so the worker never touches the adapter.
        new Thread(() -> {
            for (FileBean  fileBean: list) {
                Log.e("fileACtivity", "fileBean.orginFilePath--->" + fileBean.orginFilePath);
                String restorePath = FileUtils.ensurePngSuffix(fileBean.orginFilePath);
                Log.e("fileACtivity", "orginFilePath--->" + restorePath);
                boolean moved = FileUtils.moveFile(fileBean.filePath, restorePath);
                Log.e("fileACtivity", "b--->" + moved);
                if (moved) {
                    FileRepository.deleteFile(fileBean.getId());
                }
                try {
                    // Each file is followed by a 200 ms pause, so 30 files take at least 6
                    // seconds; an interrupt is swallowed and the loop goes on.
                    Thread.sleep(200L);
                } catch (Exception ignored) {}
                if (moved) {
                    // The scan broadcast is sent from the UI thread, one per restored file.
                    mActivity.runOnUiThread(() -> scanFile(restorePath));
                }
            }
            // Queued after every scan request, so the reload and dismissal happen once the loop
            // has finished.
            mActivity.runOnUiThread(() -> onRecoverFinished(progressDialog));
        }).start();
    }

    private void scanFile(String path) {
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
    }

    /**
     * Posting 7 reloads the grid, which also leaves edit mode.
     */
    private static void onDeleteFinished(ProgressDialog progressDialog) {
        RxBus.getInstance().post(7);
        progressDialog.dismiss();

    }

    /**
     * Checks the same empty and limit rules as recover and delete, then hands the checked list to
     * MoveAlbumActivity2.start2 with 0; nothing is reloaded here.
     */
    private  void moveSelected() {
        List<FileBean> list = fileAdapter.getCheckedFiles();
        if (list.size() == 0) {
            OooO0o_2.OooO00o(getResources().getString(R.string.please_choose_file));
            return;
        }

        if (list.size() > maxSelectCount) {
            OooO0o_2.OooO00o(getResources().getString(R.string.please_choose_file_500));
            return;
        }

        MoveAlbumActivity2.start2(this,0,list);
    }

    private void onDeleteConfirmed(BaseDia baseDia) {
        deleteSelected();
        baseDia.dismiss();
    }

    /**
     * For each checked file the stored copy is removed from disk, then its repository row.
     * Completion is reported once, after the whole list.
     */
    private void deleteSelected() {
        List<FileBean> list = fileAdapter.getCheckedFiles();
        if (list.size() == 0) {
            OooO0o_2.OooO00o(getResources().getString(R.string.please_choose_file));
            return;
        }
        if (list.size() > maxSelectCount) {
            OooO0o_2.OooO00o(getResources().getString(R.string.please_choose_file_500));
            return;
        }
        ProgressDialog progressDialog = ProgressDialog.show(this, "", getResources().getString(R.string.zhixingzhong));

        new Thread(() -> {
            for (FileBean  fileBean: list) {
                //remove file
                FileUtils.deleteFile(fileBean.filePath);
                //删除数据库
                FileRepository.deleteFile(fileBean.getId());
            }
            runOnUiThread(() -> onDeleteFinished(progressDialog));
        }).start();
    }

    private static void onRecoverFinished(ProgressDialog progressDialog) {
        RxBus.getInstance().post(7);
        progressDialog.dismiss();

    }

    /**
     * The four request methods differ only in the permission set (storage for older versions,
     * READ_MEDIA for API 33 and above, camera in every set) and in the result method they call;
     * those result methods behave the same. The view argument is not used.
     */
    private void requestAddPermissions(View view) {
        AppUtils.requestPermissionsSimple(mActivity, mActivity.getString(R.string.permission_storage),
                aBoolean -> onAddPermissionResult(aBoolean),
                "android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");

    }

    private void requestAddMediaPermissions(View view) {
        AppUtils.requestPermissionsSimple(mActivity, mActivity.getString(R.string.permission_storage),
                aBoolean -> onAddMediaPermissionResult(aBoolean),
                "android.permission.READ_MEDIA_IMAGES","android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA");
    }

    private void requestTipPermissions(View view) {
        AppUtils.requestPermissionsSimple(mActivity, mActivity.getString(R.string.permission_storage),
                aBoolean -> onTipPermissionResult(aBoolean),
                "android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA");
    }

    private void requestTipMediaPermissions(View view) {
        AppUtils.requestPermissionsSimple(mActivity, mActivity.getString(R.string.permission_storage),
                aBoolean -> onTipMediaPermissionResult(aBoolean),
                "android.permission.READ_MEDIA_IMAGES","android.permission.READ_MEDIA_VIDEO", "android.permission.CAMERA");
    }

    /**
     * A denial shows a message. When FileCountStore.isFeatureEnabled returns true the picker is
     * not opened; otherwise it opens with a count of 1000000.
     */
    private void onTipPermissionResult(Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(mActivity.getString(R.string.please_grant_permisstion));
            return;
        }
        if(FileCountStore.isFeatureEnabled(FileActivity.this)){
            return;
        }
        openAlbum(1000000);
    }

    private void onTipMediaPermissionResult(Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(mActivity.getString(R.string.please_grant_permisstion));
            return;
        }
        if(FileCountStore.isFeatureEnabled(FileActivity.this)){
            return;
        }
        openAlbum(1000000);
    }

    private void onAddPermissionResult(Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(mActivity.getString(R.string.please_grant_permisstion));
            return;
        }
        if(FileCountStore.isFeatureEnabled(FileActivity.this)){
            return;
        }
        openAlbum(1000000);
    }

    private void onAddMediaPermissionResult(Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(mActivity.getString(R.string.please_grant_permisstion));
            return;
        }
        if(FileCountStore.isFeatureEnabled(FileActivity.this)){
            return;
        }
        openAlbum(1000000);
    }

    /**
     * Static because it runs from start, before any FileActivity exists; it needs the calling
     * activity and folder id to continue.
     */
    private static void requestOpenStoragePermissions(BaseActivity baseActivity,long dirId,View view) {
        AppUtils.requestPermissionsSimple(baseActivity,baseActivity.getString(R.string.permission_storage),
                aBoolean -> onOpenStoragePermissionResult(baseActivity, dirId, aBoolean),
                "android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private static void requestOpenMediaPermissions(BaseActivity baseActivity,long dirId,View view) {
        AppUtils.requestPermissionsSimple(baseActivity,baseActivity.getString(R.string.permission_storage),
                aBoolean -> onOpenMediaPermissionResult(baseActivity, dirId, aBoolean),
                "android.permission.READ_MEDIA_IMAGES","android.permission.READ_MEDIA_VIDEO");
    }

    /**
     * Runs after the request made for older versions; on a grant it opens this screen for dirId.
     */
    private static void onOpenStoragePermissionResult(BaseActivity baseActivity,long dirId,Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(baseActivity.getString(R.string.please_grant_permisstion));
            return;
        }
        // This extra is read back in setupTitleBar to load the folder.
        Intent intent = new Intent(baseActivity,FileActivity.class);
        intent.putExtra("dirId",dirId);
        baseActivity.startActivity(intent);
    }

    /**
     * Same as the storage variant, reached from the media permission request on API 33 and above.
     */
    private static void onOpenMediaPermissionResult(BaseActivity baseActivity,long dirId,Boolean aBoolean) {
        if (!aBoolean) {
            OooO0o_2.OooO00o(baseActivity.getString(R.string.please_grant_permisstion));
            return;
        }
        Intent intent = new Intent(baseActivity,FileActivity.class);
        intent.putExtra("dirId",dirId);
        baseActivity.startActivity(intent);
    }

    /**
     * The loading view is shown before the selection is checked, so an empty selection must hide
     * it again before showing its message. The upload then runs asynchronously, and both outcomes
     * hide the loading view.
     */
    private void uploadToDrive() {
        showLoading(getString(R.string.zhixingzhong));
        List<FileBean> list = fileAdapter.getCheckedFiles();
        if (list.size() == 0) {
            toggleLoading(false);
            OooO0o_2.OooO00o(getResources().getString(R.string.please_choose_file));
            return;
        }
        if(list.isEmpty()){

            return;
        }
        if(driveServiceHelper != null) {
            driveServiceHelper.uploadFilesAsync(list)
                    .addOnSuccessListener(result->onUploadSuccess(result))
                    .addOnFailureListener(e->onUploadFailed(e));
        }
    }
    /**
     * Only the loading view and the success message change; the selection and the grid stay as
     * they are.
     */
    private void onUploadSuccess(List<?> list) {
        toggleLoading(false);
        OooO0o_2.OooO00o(getString(R.string.upload_successful));
    }

    private void onUploadFailed(Exception e) {
        toggleLoading(false);
        OooO0o_2.OooO00o(getString(R.string.upload_failed));

    }

    /**
     * Re-queries the repository by dirPath, swaps the adapter data, toggles the empty label, and
     * leaves edit mode, which also clears every check.
     */
    private void refreshFiles(){
        List<FileBean> list = FileRepository.getFilesIn(dirBean.dirPath);
        fileAdapter.setFiles(list);
        tvNoData.setVisibility(list.size() > 0? View.GONE:View.VISIBLE);
        exitEditMode();
    }

    /**
     * Select-all mirrors the selection: 4 of 4 checked ticks it, 3 of 4 unticks it. The action
     * buttons turn grey with dark-grey text when nothing is checked and blue otherwise.
     */
    private void updateEditBar() {
        List<FileBean> list = fileAdapter.getCheckedFiles();
        if (list.size() == 0) {
            cbSelectAll.setChecked(false);
            tvRecover.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_recover_gray), null, null);
            tvMove.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_yidong_gray), null, null);
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_delete_gray), null, null);
            tvBackups.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_backups_gray), null, null);
            tvRecover.setTextColor(getResources().getColor(R.color.black_999));
            tvMove.setTextColor(getResources().getColor(R.color.black_999));
            tvDelete.setTextColor(getResources().getColor(R.color.black_999));
            tvBackups.setTextColor(getResources().getColor(R.color.black_999));
        } else {
            if (list.size() == fileAdapter.getItemCount()) {
                cbSelectAll.setChecked(true);
            } else {
                cbSelectAll.setChecked(false);
            }
            tvRecover.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_recover_blue), null, null);
            tvMove.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_yidong_blue), null, null);
            tvDelete.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_delete_blue), null, null);
            tvBackups.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.mipmap.ic_backups_blue), null, null);
            tvRecover.setTextColor(getResources().getColor(R.color.app_darkblue));
            tvMove.setTextColor(getResources().getColor(R.color.app_darkblue));
            tvDelete.setTextColor(getResources().getColor(R.color.app_darkblue));
            tvBackups.setTextColor(getResources().getColor(R.color.app_darkblue));
        }
    }

    /**
     * The right image is swapped for a cancel text whose clicks go to onClick's rightText branch,
     * which calls exitEditMode.
     */
    private void enterEditMode() {
        llEdit.setVisibility(View.VISIBLE);
        setRightText(R.color.colorAccent,getResources().getString(R.string.cancel), View.VISIBLE, this);
        setRightImage(-1, View.GONE, null);
        fileAdapter.setSelectionMode(true);
    }

    private void exitEditMode() {
        llEdit.setVisibility(View.GONE);
        // The edit icon returns only if the grid has items, matching the rule in initView.
        setRightImage(R.mipmap.ic_bianji, fileAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE, this);
        setRightText(R.color.colorAccent, getResources().getString(R.string.cancel), View.GONE, null);
        fileAdapter.setSelectionMode(false);
        // Clears every check, so re-entering edit mode starts with an empty selection.
        fileAdapter.selectAll(false);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only taps pass. updateEditBar calls setChecked itself, and without this guard that call
        // would select or clear every file.
        if (!buttonView.isPressed()) {
            return;
        }
        fileAdapter.selectAll(isChecked);
    }


    /**
     * Called by the adapter whenever a check changes, keeping the edit bar in step with the
     * selection.
     */
    @Override
    public void onSelectionChanged() {
        updateEditBar();
    }
}
