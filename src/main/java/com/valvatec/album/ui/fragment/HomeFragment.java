/*
 * Runs the home screen's three tabs (images, videos and documents) in one RecyclerView by swapping
 * its layout manager and adapter, and drives selection, import, restore and delete on them. The
 * three adapters get their lists from the HomeFileLoader singleton in reloadData, which runs again
 * whenever 7 or 8 arrives on the RxBus. The import, delete, restore and document-pick paths each
 * end by posting 7, so the list refresh goes through the bus rather than through direct calls.
 * currentTab decides which adapter each action works on, and setEditMode copies the edit flag into
 * all three adapters. Photo and video imports, restores and deletes run on plain threads behind a
 * ProgressDialog and come back to the UI thread only to post and dismiss. Document imports copy
 * the picked content into the app's "docs" folder with an AsyncTask and merge it into
 * DocumentStore, skipping paths already stored, with case ignored.
 */
package com.valvatec.album.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.jayfeng.lesscode.core.OooO0O0_2;
import com.jayfeng.lesscode.core.OooO0o_2;
import com.valvatec.album.R;
import com.valvatec.album.bean.Document;
import com.valvatec.album.bean.DocumentWrap;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.bean.HomeFileBean;
import com.valvatec.album.ui.activity.GoogleMemberActivity;
import com.valvatec.album.widget.BaseDia;
import com.valvatec.album.widget.FirstBottomDialog;
import com.valvatec.album.widget.ImportTipDialog;
import com.valvatec.album.widget.SetPasswordTipDialog;
import com.valvatec.album.widget.VipBottomDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import contract.FilePickContract;

import app.photos.api.PhotoPicker;
import app.photos.callback.PhotoSelectCallback;

import app.event.Counter;
import app.event.Flags;
import app.event.IntEvent;
import app.event.RxBus;

import app.util3.AppUtils;
import app.util3.DialogHelper;
import app.util3.FileCountStore;
import app.util3.FileUtils;
import app.util3.GlideImageLoader;
import app.util3.HomeFileLoader;
import app.util3.NetworkUtils;

import adapter.HomeFileAdapter;
import adapter.HomeFileBaseAdapter;
import adapter.ImageAdapter;
import adapter.VideoAdapter;

import app.privacy.data.AppRestulStore;
import app.privacy.data.DocumentStore;
import app.privacy.data.FileRepository;
import app.privacy.data.PrefsHelper;
import app.privacy.data.PrivacySettings;

import base.BaseFragment;

/**
 * Implements OnSelectionChangedListener so that each adapter, which receives this fragment as its
 * listener, can call onSelectionChanged and keep the select-all box in step with the rows that are
 * checked.
 */
public class HomeFragment extends BaseFragment implements View.OnClickListener, HomeFileBaseAdapter.OnSelectionChangedListener {

   private TextView imageTab;
   private TextView videoTab;
   private TextView fileTab;
   private View     imageTabLine;
   private View     videoTabLine;
   private View     fileTabLine;
   private RecyclerView        recyclerView;
   private ImageAdapter        imageAdapter;
   private VideoAdapter        videoAdapter;
   private HomeFileAdapter     fileAdapter;
   private TextView            recoverButton;
   private TextView            deleteButton;
   private TextView            selectButton;
   private LinearLayout        editLayout;
   private CheckBox            selectAllCheckBox;
   /**
    * Bus subscription created in initView; it is released before being replaced and again in
    * onDestroy.
    */
   private rx.Subscription     subscription;
   private TextView            dayUseDuration;
   private int                 requestCode     = 100;
   private LinearLayout        noDataLayout;
   private ImageView           noDataImage;
   private TextView            noDataText;
   /**
    * Registered in initView with FilePickContract; openPicker launches it for the document tab and
    * its result reaches onFilePicked.
    */
   private ActivityResultLauncher<Intent> filePickerLauncher;
   /**
    * -1 means that no tab is shown yet, so the same-index guard in switchTab does not swallow the
    * first switchTab(0); 0 is images, 1 is videos, 2 is documents.
    */
   private int                 currentTab = -1;
   /**
    * Mirrors the flag last passed to setEditMode; onClick toggles it from the select button.
    */
   private boolean             editMode   = false;
   private final String[] mimeTypes = {
           "application/pdf",
           "application/msword",
           "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
           "text/plain",
           "application/vnd.ms-powerpoint",
           "application/vnd.openxmlformats-officedocument.presentationml.presentation",
           "application/vnd.ms-excel",
           "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
   };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void initView(View rootView) {
        imageTab = rootView.findViewById(R.id.tab_image);
        videoTab = rootView.findViewById(R.id.tab_video);
        fileTab = rootView.findViewById(R.id.tab_file);
        imageTabLine = rootView.findViewById(R.id.tab_image_line);
        videoTabLine = rootView.findViewById(R.id.tab_video_line);
        fileTabLine = rootView.findViewById(R.id.tab_file_line);
        selectButton = rootView.findViewById(R.id.btnSelect);
        editLayout = rootView.findViewById(R.id.ll_edit);
        selectAllCheckBox = rootView.findViewById(R.id.cb_select_all);
        selectAllCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> onSelectAllChanged(buttonView, isChecked));
        recoverButton = rootView.findViewById(R.id.tv_recover);
        deleteButton = rootView.findViewById(R.id.tv_delete);
        recoverButton.setOnClickListener(this);
        deleteButton.setOnClickListener(this);
        selectButton.setOnClickListener(this);
        rootView.findViewById(R.id.btn_add).setOnClickListener(this);
        dayUseDuration = rootView.findViewById(R.id.day_use_duration);
        recyclerView = rootView.findViewById(R.id.rv_picture);
        noDataLayout = rootView.findViewById(R.id.ll_no_data);
        noDataImage = rootView.findViewById(R.id.iv_no_data);
        noDataText = rootView.findViewById(R.id.tv_no_data);

        // Each adapter is built only while its field is null, so if initView runs again on the
        // same instance the existing adapters and their selection state are reused; reloadData
        // replaces their lists right after.
        if (imageAdapter == null) {
            imageAdapter = new ImageAdapter(getActivity(), HomeFileLoader.getInstance().getFileItems(), this);
        }
        if (videoAdapter == null) {
            videoAdapter = new VideoAdapter(getActivity(), HomeFileLoader.getInstance().getFileItems(), this);
        }
        if (fileAdapter == null) {
            fileAdapter = new HomeFileAdapter(getActivity(), HomeFileLoader.getInstance().getDocumentItems(), this);
        }
        // All views and all three adapters must exist before this call, because switchTab goes
        // through setEditMode, which touches every adapter, and through updateEmptyView.
        switchTab(0);
        reloadData();
        // Drops any earlier subscription, so a repeated initView does not leave two listeners that
        // would each reload on every event.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        // Every IntEvent goes to onDataEvent, which reloads on 7 or 8 and runs the first-time
        // prompt on 4.
        subscription = RxBus.getInstance().observe(IntEvent.class).subscribe(this::onDataEvent);
        filePickerLauncher = registerForActivityResult(new FilePickContract(), this::onFilePicked);
        setHasOptionsMenu(true);
        // A user without a subscription sees the VIP dialog each time initView runs; its action
        // opens GoogleMemberActivity.
        if (!AppRestulStore.isSubscribed(hostActivity)) {
            DialogHelper.showVipAdDialog(hostActivity, this::openMemberActivity);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1009) {
            List<Document> list = (List<Document>) data.getSerializableExtra("data");
            Log.e("测试一下", list.toString());
            // Paths are compared in lower case, and each accepted path joins the set. Example:
            // stored "/d/X.pdf" with incoming "/d/x.pdf", "/d/y.pdf", "/d/Y.pdf" gives x skipped,
            // y kept and Y skipped, so the saved list is [y, X.pdf].
            Set<String> existingPaths = new HashSet<>();
            List<Document> documents = DocumentStore.getInstance(hostActivity).loadDocuments();
            for (Document doc : documents) {
                existingPaths.add(doc.getPath().toLowerCase());
            }
            List<Document> filteredDocuments = new ArrayList<>();
            boolean hasDuplicates = false;
            for (Document doc : list) {
                String path = doc.getPath().toLowerCase();
                if (existingPaths.contains(path)) {
                    hasDuplicates = true;
                } else {
                    existingPaths.add(path);
                    filteredDocuments.add(doc);
                }
            }
            // Inserting at index 0 puts the new documents ahead of the older ones while keeping
            // their own order.
            documents.addAll(0, filteredDocuments);
            if (hasDuplicates) {
                System.out.println("存在重复文件");
            }
            // The list is saved before 7 is posted so that the reloadData the post triggers reads
            // the merged list.
            DocumentStore.getInstance(hostActivity).saveDocuments(documents);
            RxBus.getInstance().post(7);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps that isFastClick reports as too quick are dropped, so a double tap cannot start two
        // imports or two delete dialogs.
        if (AppUtils.isFastClick()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.btn_add) {
            importFiles();
        } else if (id == R.id.tv_recover) {
            recoverSelected();
        } else if (id == R.id.tv_delete) {
            // Both image/video deletes and document deletes start here; deleteCurrentTabSelection
            // picks the path from currentTab.
            deleteCurrentTabSelection();
        } else if (id == R.id.btnSelect) {
            setEditMode(!editMode);
        }
    }

    @Override
    public void onDestroy() {
        // Stops bus events from reaching this fragment after it is destroyed.
        super.onDestroy();
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the day count moves forward as soon as the screen comes back on
        // a later day.
        updateUsageDays();
    }

    /**
     * Always leaves edit mode first. With no password and "isImport" already set (onDataEvent sets
     * it), the password prompt is shown in place of any import. Otherwise the import tip is shown
     * once, and its callback opens the same bottom sheet that later visits open directly.
     */
    private void importFiles() {
        setEditMode(false);
        if (!PrivacySettings.hasPassword(hostActivity) && PrefsHelper.getPrivacyBoolean(hostActivity, "isImport", false)) {
            SetPasswordTipDialog dialog = new SetPasswordTipDialog(hostActivity, null);
            dialog.show();
            dialog.setLeftText(getResources().getString(R.string.cancel));
        } else {
            if (!PrivacySettings.isImportTipShown(hostActivity)) {
                ImportTipDialog importDialog = new ImportTipDialog(hostActivity, this::requestAddPermission);
                importDialog.show();
            } else {
                DialogHelper.showBottomSheet(hostActivity, this::onPickLimitSelected);
            }
        }
    }

    private void checkStoragePermission(Runnable runnable) {
        // From API 30 up, the runnable is reached only when all-files access is already granted:
        // the tip dialog's confirm then asks for media permissions on API 33 and up, or for
        // read/write storage on API 30 to 32, each with camera. Below API 30 only the read/write
        // request is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (Environment.isExternalStorageManager()) {
                AppUtils.showPermissionTipDialog(hostActivity, hostActivity.getString(R.string.permission_storage) + hostActivity.getString(R.string.permission_camera), view -> requestMediaPermission(runnable, view));
            } else {
                // Without all-files access the user is sent to the settings page, and the runnable
                // is not kept, so the import has to be started again after returning.
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                // Started through the host activity with request code 200, so the result goes to
                // the activity rather than to this fragment's onActivityResult.
                hostActivity.startActivityForResult(intent, 200);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                AppUtils.showPermissionTipDialog(hostActivity, hostActivity.getString(R.string.permission_storage) + hostActivity.getString(R.string.permission_camera), view -> requestStoragePermission(runnable, view));
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                intent.setData(Uri.parse("package:" + hostActivity.getPackageName()));
                hostActivity.startActivityForResult(intent, 200);
            }
        } else {
            AppUtils.showPermissionTipDialog(hostActivity, hostActivity.getString(R.string.permission_storage) + hostActivity.getString(R.string.permission_camera), view -> requestLegacyStoragePermission(runnable, view));
        }
    }

    private void importPhotos(ArrayList<Photo> photos) {
        // The dialog is shown on the UI thread and dismissed by onImportFinished once
        // importInBackground has processed every photo.
        ProgressDialog dialog = ProgressDialog.show(hostActivity, "", getResources().getString(R.string.improting_video));
        new Thread(() -> importInBackground(photos, dialog)).start();
    }

    private void recoverDocuments() {
    }

    /**
     * The image and video tabs take their checked items; the document tab returns early, so the
     * checks below cover only images and videos.
     */
    private void recoverSelected() {
        List<HomeFileBean> checkedItems = new ArrayList<>();
        if (currentTab == 0) {
            checkedItems = imageAdapter.getCheckedFiles(false);
        } else if (currentTab == 1) {
            checkedItems = videoAdapter.getCheckedFiles(false);
        } else if (currentTab == 2) {
            recoverDocuments();
            return;
        }
        // Checks run in order: nothing checked gives a toast, more than 30 gives another toast (31
        // is refused, 30 passes), a missing subscription opens the VIP dialog, and only then does
        // the restore thread start.
        if (checkedItems.isEmpty()) {
            OooO0o_2.OooO00o(getResources().getString(R.string.please_choose_file));
        } else if (checkedItems.size() > 30) {
            OooO0o_2.OooO00o(getResources().getString(R.string.please_choose_file_500));
        } else if (!AppRestulStore.isSubscribed(getActivity())) {
            showVipDialog();
        } else {
            setEditMode(false);
            ProgressDialog dialog = ProgressDialog.show(getActivity(), "", getResources().getString(R.string.zhixingzhong));
            // checkedItems is reassigned above, so the lambda cannot capture it; this final copy
            // is what the thread receives.
            List<HomeFileBean> selectedItems = checkedItems;
            new Thread(() -> restoreInBackground(selectedItems, dialog)).start();
        }
    }

    private void deleteCurrentTabSelection() {
        // Documents go to deleteSelectedFiles. Images and videos get a confirm dialog whose delete
        // button runs recoverAndDismiss, which removes the stored files and their records on a
        // background thread.
        List<HomeFileBean> checkedItems = new ArrayList<>();
        if (currentTab == 0) {
            checkedItems = imageAdapter.getCheckedFiles(false);
        } else if (currentTab == 1) {
            checkedItems = videoAdapter.getCheckedFiles(false);
        } else if (currentTab == 2) {
            deleteSelectedFiles();
            return;
        }
        if (checkedItems.isEmpty()) {
            OooO0o_2.OooO00o(getResources().getString(R.string.please_choose_file));
        } else {
            // Final copy for the lambda, as in recoverSelected.
            List<HomeFileBean> selectedItems = checkedItems;
            new BaseDia(hostActivity).content(getResources().getString(R.string.sure_delet))
                    .leftBtn(getResources().getString(R.string.cancel), -1, BaseDia::dismiss)
                    .rightBtn(getResources().getString(R.string.delete), -1, dialog -> recoverAndDismiss(selectedItems, dialog))
                    .show();
        }
    }

    /**
     * Removes entries from the stored document list after a confirm. It deletes no file on disk.
     */
    private void deleteSelectedFiles() {
        List<DocumentWrap> checkedItems = fileAdapter.getCheckedItems(false);
        if (checkedItems.isEmpty()) {
            OooO0o_2.OooO00o(getResources().getString(R.string.please_choose_file));
        } else {
            new BaseDia(hostActivity).content(getResources().getString(R.string.sure_delet))
                    .setJudge(false)
                    .leftBtn(getResources().getString(R.string.cancel), -1, BaseDia::dismiss)
                    .rightBtn(getResources().getString(R.string.delete), -1, dialog -> deleteFiles(checkedItems, dialog))
                    .show();
        }
    }

    private void deleteFiles(List<DocumentWrap> selectedItems, BaseDia dialog) {
        // Closes the dialog and leaves edit mode before the store changes, so the adapters are out
        // of selection mode when reload replaces their lists.
        dialog.dismiss();
        setEditMode(false);
        List<Document> allDocuments = DocumentStore.getInstance(hostActivity).loadDocuments();
        // Matching ignores case. For example, a checked "/d/A.PDF" removes a stored "/d/a.pdf".
        Set<String> pathsToDelete = new HashSet<>();
        for (DocumentWrap item : selectedItems) {
            pathsToDelete.add(item.document.getPath().toLowerCase());
        }
        // Removing through the Iterator avoids the ConcurrentModificationException that removing
        // inside a for-each loop would throw.
        Iterator<Document> iterator = allDocuments.iterator();
        while (iterator.hasNext()) {
            Document doc = iterator.next();
            if (pathsToDelete.contains(doc.getPath().toLowerCase())) {
                iterator.remove();
            }
        }
        // If saving throws, the stack trace is printed and 7 is not posted, so the list on screen
        // stays as it was.
        try {
            DocumentStore.getInstance(hostActivity).saveDocuments(allDocuments);
            RxBus.getInstance().post(7);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void recoverAndDismiss(List<HomeFileBean> selectedItems, BaseDia dialog) {
        // The thread is started before the dialog is dismissed; recoverFiles shows its own
        // progress dialog.
        recoverFiles(selectedItems);
        dialog.dismiss();
    }

    /**
     * Leaves edit mode, shows progress and runs deleteInBackground, which deletes each file and
     * its record.
     */
    private void recoverFiles(List<HomeFileBean> selectedItems) {
        setEditMode(false);
        ProgressDialog dialog = ProgressDialog.show(hostActivity, "", getResources().getString(R.string.zhixingzhong));
        new Thread(() -> deleteInBackground(selectedItems, dialog)).start();
    }

    private void setEditMode(boolean enabled) {
        editMode = enabled;
        // All three adapters get the same flag, so a tab shown later cannot still be in selection
        // mode.
        imageAdapter.setSelectionMode(enabled);
        videoAdapter.setSelectionMode(editMode);
        fileAdapter.setSelectionMode(editMode);
        editLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        selectButton.setText(getString(enabled ? R.string.cancel : R.string.selector_easy_photos));
        // The button reads cancel in grey while editing and the select label in blue otherwise.
        selectButton.setTextColor(Color.parseColor(enabled ? "#FF757575" : "#FF3D6CF8"));
        boolean allSelected = false;
        if (currentTab == 0) {
            allSelected = imageAdapter.isAllSelected();
        } else if (currentTab == 1) {
            allSelected = videoAdapter.isAllSelected();
        } else if (currentTab == 2) {
            allSelected = fileAdapter.isAllSelected();
        }
        // This programmatic setChecked does not reach selectAll, because onSelectAllChanged
        // ignores changes that are not pressed.
        selectAllCheckBox.setChecked(allSelected);
    }

    private void onFilePicked(ActivityResult result) {
        // Cancelled picks, and OK results with no Intent, are ignored; the copy runs in
        // DocumentImportTask.
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
            Intent data = result.getData();
            new DocumentImportTask().execute(data);
        }
    }

    private void onFileTabClick(View v) {
        switchTab(2);
    }

    private void onVideoTabClick(View v) {
        switchTab(1);
    }

    private void onImageTabClick(View v) {
        switchTab(0);
    }

    private void switchTab(int index) {
        // Tapping the tab already shown does nothing, which also keeps its edit mode.
        if (currentTab == index) {
            return;
        }
        currentTab = index;
        textTabReset();
        if (currentTab == 0) {
            recoverButton.setVisibility(View.VISIBLE);
            imageTab.setTextSize(22.0f);
            imageTab.setTextColor(Color.parseColor("#FF3D6CF8"));
            imageTab.setTypeface(null, Typeface.BOLD);
            imageTabLine.setVisibility(View.VISIBLE);
            // Three columns in which title rows span all three. Example: a title and four items
            // give a full-width title row, one row of three and one row of one.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (imageAdapter.getItemViewType(position) == HomeFileBaseAdapter.titleType) ? 3 : 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(imageAdapter);
        } else if (currentTab == 1) {
            recoverButton.setVisibility(View.VISIBLE);
            videoTab.setTextSize(22.0f);
            videoTab.setTextColor(Color.parseColor("#FF3D6CF8"));
            videoTab.setTypeface(null, Typeface.BOLD);
            videoTabLine.setVisibility(View.VISIBLE);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return (videoAdapter.getItemViewType(position) == HomeFileBaseAdapter.titleType) ? 3 : 1;
                }
            });
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(videoAdapter);
        } else if (currentTab == 2) {
            // Documents use a plain vertical list, and recovery is not offered on this tab.
            recoverButton.setVisibility(View.GONE);
            fileTab.setTextSize(22.0f);
            fileTab.setTextColor(Color.parseColor("#FF3D6CF8"));
            fileTab.setTypeface(null, Typeface.BOLD);
            fileTabLine.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(fileAdapter);
        }
        // The listeners are set again on every switch; the first switch from initView is the one
        // that installs them.
        imageTab.setOnClickListener(this::onImageTabClick);
        videoTab.setOnClickListener(this::onVideoTabClick);
        fileTab.setOnClickListener(this::onFileTabClick);
        // Any tab switch ends edit mode and refreshes the empty view for the new tab.
        setEditMode(false);
        updateEmptyView();
    }

    private void textTabReset() {
        imageTab.setTextSize(18.0f);
        imageTab.setTextColor(Color.parseColor("#FF737373"));
        imageTab.setTypeface(null, Typeface.NORMAL);
        imageTabLine.setVisibility(View.INVISIBLE);
        videoTab.setTextSize(18.0f);
        videoTab.setTextColor(Color.parseColor("#FF737373"));
        videoTab.setTypeface(null, Typeface.NORMAL);
        videoTabLine.setVisibility(View.INVISIBLE);
        fileTab.setTextSize(18.0f);
        fileTab.setTextColor(Color.parseColor("#FF737373"));
        fileTab.setTypeface(null, Typeface.NORMAL);
        fileTabLine.setVisibility(View.INVISIBLE);
        // Hides recover on every reset; switchTab shows it again only for the image and video
        // tabs.
        recoverButton.setVisibility(View.GONE);
    }

    @Override
    public void onSelectionChanged() {
        // Called by the adapters after a selection change; the box follows isAllSelected on the
        // current tab.
        boolean allSelected = false;
        if (currentTab == 0) {
            allSelected = imageAdapter.isAllSelected();
        } else if (currentTab == 1) {
            allSelected = videoAdapter.isAllSelected();
        } else if (currentTab == 2) {
            allSelected = fileAdapter.isAllSelected();
        }
        selectAllCheckBox.setChecked(allSelected);
    }

    private void onSelectAllChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a real tap passes. Without this, unchecking the box from onSelectionChanged after
        // one row is deselected would call selectAll(false) and clear every other selection.
        if (!buttonView.isPressed()) {
            return;
        }
        if (currentTab == 0) {
            imageAdapter.selectAll(isChecked);
        } else if (currentTab == 1) {
            videoAdapter.selectAll(isChecked);
        } else if (currentTab == 2) {
            fileAdapter.selectAll(isChecked);
        }
    }

    private void updateEmptyView() {
        // The starting true matters only while currentTab is outside 0 to 2, for example -1.
        boolean isEmpty = true;
        if (currentTab == 0) {
            isEmpty = imageAdapter.getFiles().isEmpty();
            noDataImage.setImageResource(R.mipmap.empty_image);
            noDataText.setText(getString(R.string.empty_image));
        } else if (currentTab == 1) {
            isEmpty = videoAdapter.getFiles().isEmpty();
            noDataImage.setImageResource(R.mipmap.empty_video);
            noDataText.setText(getString(R.string.empty_video));
        } else if (currentTab == 2) {
            isEmpty = fileAdapter.getDocuments().isEmpty();
            noDataImage.setImageResource(R.mipmap.empty_file);
            noDataText.setText(getString(R.string.empty_file));
        }
        // Exactly one of the placeholder and the list is visible at a time.
        noDataLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    private void showVipDialog() {
        // The right button opens the member page only when a network is available; otherwise the
        // dialog stays open.
        new BaseDia(getActivity()).content(getResources().getString(R.string.hui_yuan_tishi))
                .leftBtn(getResources().getString(R.string.cruel_refusal), -1, BaseDia::dismiss)
                .rightBtn(getResources().getString(R.string.kai_tong_hui_yuan), -1, this::openMemberPage).show();
    }

    private void reloadData() {
        // The loader is refreshed first, then each adapter gets its list: images get getFileItems,
        // videos getOtherFileItems and documents getDocumentItems.
        HomeFileLoader.getInstance().load(hostActivity);
        imageAdapter.setFiles(HomeFileLoader.getInstance().getFileItems());
        videoAdapter.setFiles(HomeFileLoader.getInstance().getOtherFileItems());
        fileAdapter.setDocuments(HomeFileLoader.getInstance().getDocumentItems());
        updateEmptyView();
    }

    private void onDataEvent(IntEvent event) {
        // 7 and 8 both reload; any value other than 4 is ignored.
        switch (event.value) {
            case 7:
                reloadData();
                break;
            case 4:
                // Fires only when Counter.count is 2 or 4 (the values onImportFinished sets),
                // "isToOpenVip" is set and Flags.enabled is true. Clearing "isToOpenVip" makes it
                // fire once per time that flag is set, and setting "isImport" turns on the password
                // prompt in importFiles().
                if ((Counter.count == 2 || Counter.count == 4) && PrefsHelper.getPrivacyBoolean(hostActivity, "isToOpenVip", false) && Flags.enabled) {
                    PrefsHelper.putPrivacyBoolean(hostActivity, "isImport", true);
                    PrefsHelper.putPrivacyBoolean(hostActivity, "isToOpenVip", false);
                    FirstBottomDialog firstDialog = new FirstBottomDialog(hostActivity, 1);
                    firstDialog.show();
                    firstDialog.dismissDialog();
                }
                break;
            case 8:
                reloadData();
                break;
            default:
                break;
        }
    }

    private void openMemberPage(BaseDia dialog) {
        // Without a network a toast is shown and the dialog stays open; with a network the member
        // screen is started and the dialog is closed.
        if (!NetworkUtils.isNetworkAvailable(getActivity())) {
            AppUtils.showToast(getActivity(), getResources().getString(R.string.net_tip));
        } else {
            AppUtils.startActivity(hostActivity, GoogleMemberActivity.class);
            dialog.dismiss();
        }
    }

    private void updateUsageDays() {
        // Adds the whole days between the stored date and today to the stored count. Example:
        // count 5 with a stored date three days back gives 8; a second visit on the same day adds
        // 0; an empty stored date adds 1.
        int useDays = PrefsHelper.getFansInt(hostActivity, "KEY_COUNT", 0);
        String lastDate = PrefsHelper.getPrivacyString(hostActivity, "KEY_DATE", "");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        String currentDate = sdf.format(new Date());
        try {
            if (!lastDate.isEmpty()) {
                Date lastParsedDate = sdf.parse(lastDate);
                Date currentParsedDate = sdf.parse(currentDate);
                if (lastParsedDate != null && currentParsedDate != null) {
                    // Both dates are parsed from the same "yyyy-MM-dd" format, so both fall at the
                    // start of their day and the difference divides into whole days of 86400000
                    // ms.
                    long days = (currentParsedDate.getTime() - lastParsedDate.getTime()) / 86400000L;
                    useDays += (int) days;
                }
            } else {
                useDays++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        PrefsHelper.putFansInt(hostActivity, "KEY_COUNT", useDays);
        PrefsHelper.putPrivacyString(hostActivity, "KEY_DATE", currentDate);
        dayUseDuration.setText(String.valueOf(useDays));
    }

    /**
     * doInBackground copies the picked content into the app's "docs" folder, and onPostExecute
     * merges the results into DocumentStore on the UI thread with the same rule onActivityResult
     * uses.
     */
    private class DocumentImportTask extends AsyncTask<Intent, Void, List<Document>> {
        @Override
        protected List<Document> doInBackground(Intent... intents) {
            Intent data = intents[0];
            List<Document> documents = new ArrayList<>();
            try {
                ClipData clipData = data.getClipData();
                // A multi-pick arrives as ClipData, a single pick through getData.
                if (clipData != null) {
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        Uri uri = clipData.getItemAt(i).getUri();
                        copyToDocuments(uri, documents);
                    }
                } else {
                    copyToDocuments(data.getData(), documents);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return documents;
        }

        @Override
        protected void onPostExecute(List<Document> newDocuments) {
            Set<String> existingPaths = new HashSet<>();
            List<Document> existingDocs = DocumentStore.getInstance(hostActivity).loadDocuments();
            for (Document doc : existingDocs) {
                existingPaths.add(doc.getPath().toLowerCase());
            }
            List<Document> uniqueDocs = new ArrayList<>();
            boolean hasDuplicate = false;
            for (Document doc : newDocuments) {
                String path = doc.getPath().toLowerCase();
                if (existingPaths.contains(path)) {
                    hasDuplicate = true;
                } else {
                    existingPaths.add(path);
                    uniqueDocs.add(doc);
                }
            }
            // New documents go first, then the list is saved and 7 is posted so reloadData shows
            // them.
            existingDocs.addAll(0, uniqueDocs);
            if (hasDuplicate) {
                System.out.println("存在重复文件");
            }
            DocumentStore.getInstance(hostActivity).saveDocuments(existingDocs);
            RxBus.getInstance().post(7);
        }

        private void copyToDocuments(Uri uri, List<Document> documents) {
            try (InputStream inputStream = hostActivity.getContentResolver().openInputStream(uri)) {
                // getName keeps only the last path component of the display name.
                String fileName = new File(queryDisplayName(uri)).getName();
                File docsDir = new File(hostActivity.getFilesDir(), "docs");
                // The folder is created on first use under the app's private files directory.
                if (!docsDir.exists()) {
                    docsDir.mkdirs();
                }
                File destFile = new File(docsDir, fileName);
                // Any name that resolves outside the docs folder is skipped. For example ".."
                // resolves to docs' parent, which fails the prefix check, so nothing is written.
                if (!destFile.getCanonicalPath().startsWith(docsDir.getCanonicalPath() + File.separator)) {
                    return;
                }
                // A file of the same name already in docs is overwritten.
                try (FileOutputStream outputStream = new FileOutputStream(destFile)) {
                    byte[] buffer = new byte[1024];
                    int bytesRead;
                    // Copies in 1024-byte chunks until read returns -1.
                    while ((bytesRead = inputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);
                    }
                }
                // Size is in KB with up to two decimals: 1536 bytes gives "1.5 KB" and 2048 gives
                // "2 KB". The time stamp is the moment of the copy.
                documents.add(new Document(fileName, destFile.getAbsolutePath(), new DecimalFormat("0.##").format(destFile.length() / 1024.0) + " KB", Long.valueOf(System.currentTimeMillis())));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private String queryDisplayName(Uri uri) {
            String displayName = "";
            // "_display_name" is the display-name column of the content provider; only the first
            // row is read.
            try (Cursor cursor = hostActivity.getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    displayName = cursor.getString(nameIndex);
                }
            }
            // With no row or an empty name, the last segment of the URI path is used.
            return displayName.isEmpty() ? uri.getLastPathSegment() : displayName;
        }
    }

    private void openPickerWithPermission(int photoLimit, int tabType) {
        // Arguments are swapped on purpose: openPicker takes the tab type first and the limit
        // second.
        checkStoragePermission(() -> openPicker(tabType, photoLimit));
    }

    private void openMemberActivity() {
        GoogleMemberActivity.start(requireActivity());
    }

    private void onPickLimitSelected(Integer pickLimit) {
        // The value chosen in the sheet becomes the tab type, and the photo limit is fixed at
        // 1000000.
        openPickerWithPermission(1000000, pickLimit);
    }

    private void requestAddPermission() {
        // Import-tip callback; it opens the same bottom sheet as importFiles and goes on the same
        // way.
        DialogHelper.showBottomSheet(hostActivity, this::onPickLimitReached);
    }

    private void onPickLimitReached(Integer pickLimit) {
        openPickerWithPermission(1000000, pickLimit);
    }

    private void openPicker(int tabType, int photoLimit) {
        // Type 2 opens the system document picker with multiple selection, and the result reaches
        // onFilePicked.
        if (tabType == 2) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            filePickerLauncher.launch(intent);
            return;
        }
        AlbumBuilder albumBuilder = PhotoPicker
                .buildFromActivity(requireActivity(), true, false, GlideImageLoader.getInstance())
                .OooOO0("com.valvatec.album.fileProvider")
                .OooO(photoLimit)
                .OooO0oo(false)
                .OooOO0O(false);
        // Type 1 adds the OooO0o step to the builder; every other type keeps the builder as set
        // above.
        if (tabType == 1) {
            albumBuilder.OooO0o();
        }
        albumBuilder.OooOOOo(new PhotoSelectCallback() {
            @Override
            public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                // The chosen photos are handed to importPhotos; a cancel does nothing.
                importPhotos(photos);
            }

            @Override
            public void onCancel() {
            }
        });
    }

    private void runIfPermitted(Runnable action, Boolean granted) {
        // A denial shows a toast. A grant runs the action only when
        // FileCountStore.isFeatureEnabled returns false; otherwise nothing happens.
        if (!granted) {
            OooO0o_2.OooO00o(hostActivity.getString(R.string.please_grant_permisstion));
        } else if (!FileCountStore.isFeatureEnabled(getActivity())) {
            action.run();
        }
    }

    private void requestStoragePermission(Runnable action, View view) {
        // Reached on API 30 to 32: read and write storage plus camera.
        AppUtils.requestPermissionsSimple(hostActivity, hostActivity.getString(R.string.permission_storage), granted -> runIfPermitted(action, granted), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private void runIfMediaPermitted(Runnable action, Boolean granted) {
        // Same rule as runIfPermitted.
        if (!granted) {
            OooO0o_2.OooO00o(hostActivity.getString(R.string.please_grant_permisstion));
        } else if (!FileCountStore.isFeatureEnabled(getActivity())) {
            action.run();
        }
    }

    private void requestMediaPermission(Runnable action, View view) {
        // Reached on API 33 and up: image and video media permissions plus camera.
        AppUtils.requestPermissionsSimple(hostActivity, hostActivity.getString(R.string.permission_storage), granted -> runIfMediaPermitted(action, granted), Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.CAMERA);
    }

    private void runIfLegacyPermitted(Runnable action, Boolean granted) {
        // Same rule as runIfPermitted.
        if (!granted) {
            OooO0o_2.OooO00o(hostActivity.getString(R.string.please_grant_permisstion));
        } else if (!FileCountStore.isFeatureEnabled(getActivity())) {
            action.run();
        }
    }

    private void requestLegacyStoragePermission(Runnable action, View view) {
        // Reached below API 30, with the same permissions as the API 30 to 32 case.
        AppUtils.requestPermissionsSimple(hostActivity, hostActivity.getString(R.string.permission_storage), granted -> runIfLegacyPermitted(action, granted), Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    private static void dismissDialog(ProgressDialog dialog) {
        // 7 is posted before the dismiss, so the reload is queued while the progress dialog still
        // shows.
        RxBus.getInstance().post(7);
        dialog.dismiss();
    }

    private void restoreInBackground(List<HomeFileBean> selectedItems, ProgressDialog dialog) {
        for (HomeFileBean item : selectedItems) {
            FileBean fileBean = item.fileBean;
            // The target is the recorded original path after FileUtils.ensurePngSuffix.
            String originFilePath = FileUtils.ensurePngSuffix(fileBean.orginFilePath);
            // The record is removed only when the copy back succeeded. Only a successful copy
            // is sent to the media scanner.
            boolean copied = FileUtils.moveFile(fileBean.filePath, originFilePath);
            if (copied) {
                FileRepository.deleteFile(fileBean.getId());
            }
            try {
                // Interruption is ignored. The pause adds 200 ms per item, so 30 items, the most
                // recoverSelected allows, take at least 6 seconds.
                Thread.sleep(200L);
            } catch (Exception e) {
            }
            if (copied) {
                hostActivity.runOnUiThread(() -> scanFile(originFilePath));
            }
        }
        // Runs once after the loop, whatever each copy returned.
        hostActivity.runOnUiThread(() -> dismissDialog(dialog));
    }

    private void scanFile(String filePath) {
        // Broadcasts a media-scan request for the file that was written back.
        hostActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(filePath))));
    }

    private static void dismissAfterRefresh(ProgressDialog dialog) {
        RxBus.getInstance().post(7);
        dialog.dismiss();
    }

    private void deleteInBackground(List<HomeFileBean> selectedItems, ProgressDialog dialog) {
        // Each stored file is deleted, then its record, with no check of the result; one refresh
        // follows on the UI thread.
        for (HomeFileBean item : selectedItems) {
            FileBean fileBean = item.fileBean;
            FileUtils.deleteFile(fileBean.filePath);
            FileRepository.deleteFile(fileBean.getId());
        }
        hostActivity.runOnUiThread(() -> dismissAfterRefresh(dialog));
    }

    private void onImportFinished(ProgressDialog dialog) {
        RxBus.getInstance().post(7);
        dialog.dismiss();
        // Without "isImport" and without a password, Counter.count becomes 4 and the first-time
        // dialog opens. These Counter values are the ones onDataEvent checks on event 4.
        if (!PrefsHelper.getPrivacyBoolean(hostActivity, "isImport", false) && !PrivacySettings.hasPassword(hostActivity)) {
            Counter.count = 4;
            new FirstBottomDialog(hostActivity, 0).show();
        } else if (!AppRestulStore.isSubscribed(hostActivity)) {
            boolean isGonePreventingPeeping = PrefsHelper.getPrivacyBoolean(hostActivity, "isGonePreventingPeeping", false);
            boolean isGoneAntiPeeping = PrefsHelper.getPrivacyBoolean(hostActivity, "isGoneAntiPeeping", false);
            boolean isGoneDisguisedCalculator = PrefsHelper.getPrivacyBoolean(hostActivity, "isGoneDisguisedCalculator", false);
            // Non-subscribers with none of the three flags set count imports; every third resets
            // the count to 0, sets Counter.count to 2 and shows the VIP dialog. Example: a stored
            // 2 becomes 3, which triggers it.
            if (!isGonePreventingPeeping && !isGoneAntiPeeping && !isGoneDisguisedCalculator) {
                int importCount = PrefsHelper.getFansInt(hostActivity, "importCount", 0) + 1;
                PrefsHelper.putFansInt(hostActivity, "importCount", importCount);
                if (importCount == 3) {
                    PrefsHelper.putFansInt(hostActivity, "importCount", 0);
                    Counter.count = 2;
                    new VipBottomDialog(hostActivity).show();
                }
            }
        }
    }

    private void importInBackground(ArrayList<Photo> photos, ProgressDialog dialog) {
        String homeDirName = hostActivity.getString(R.string.dir_home);
        for (Photo photo : photos) {
            String originalPath = photo.path;
            // The file name is the text after the last "/": "/x/DCIM/a.jpg" gives "a.jpg".
            String[] pathSegments = originalPath.split("/");
            String fileName = pathSegments[pathSegments.length - 1];
            String destinationPath = FileUtils.getFileSavePath() + "/" + homeDirName + "/" + fileName;
            OooO0O0_2.OooO00o("fileACtivity-originPath->" + originalPath);
            OooO0O0_2.OooO00o("fileACtivity-filePath->" + destinationPath);
            OooO0O0_2.OooO00o("fileACtivity-fileName->" + fileName);
            // The photo's duration is what goes in as the size argument.
            long fileSize = photo.duration;
            // items with a positive duration are stored as type 1, the rest as type 0
            int fileType = (fileSize > 0) ? 1 : 0;
            FileRepository.createFile(destinationPath, originalPath, fileName, fileType, fileSize);
            hostActivity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(new File(originalPath))));
        }
        // The stored count grows once by the number of picked photos: 10 stored plus 3 picked
        // gives 13.
        int totalFiles = FileCountStore.getFileNum(hostActivity) + photos.size();
        FileCountStore.setFileNum(hostActivity, totalFiles);
        hostActivity.runOnUiThread(() -> onImportFinished(dialog));
    }
}
