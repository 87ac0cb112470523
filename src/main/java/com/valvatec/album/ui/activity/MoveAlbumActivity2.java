/*
 * Moves the selected files into an album the user picks from a two-column grid. start2 stores the
 * file list as JSON in preferences, not in the intent. The DirMoveListener callback moveDir shows
 * a loading dialog and moves the files on a new thread. After that, the RxBus value 7 is posted, a
 * message is shown and the screen closes. The same value 7, received through the subscription,
 * reloads the album list, and onDestroy clears the stored JSON only when the screen is really
 * finishing.
 */
package com.valvatec.album.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valvatec.album.R;
import com.valvatec.album.bean.DirBean;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.ui.base.BaseActivity;
import com.valvatec.album.widget.CreateAlbumDialog;

import java.util.List;

import app.event.IntEvent;
import app.event.RxBus;

import app.privacy.data.DirRepository;
import app.privacy.data.PrefsHelper;

import app.util3.AppUtils;
import app.util3.FileUtils;

import adapter.DirMoveAdapter;

import rx.Subscription;

public class MoveAlbumActivity2 extends BaseActivity implements View.OnClickListener, DirMoveAdapter.DirMoveListener {

    private MoveAlbumActivity2 activity;
    /**
     * The "type" extra, defaulting to 0; it is only handed to CreateAlbumDialog.
     */
    private int type;
    private DirMoveAdapter adapter;
    private List<DirBean> dirs;
    private Subscription subscription;

    private void setupList() {
        RecyclerView rv = findViewById(R.id.rv_dir);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        rv.setLayoutManager(layoutManager);
        dirs = DirRepository.getDirs(activity);
        adapter = new DirMoveAdapter(activity, dirs, this);
        rv.setAdapter(adapter);
        // Kept so onDestroy can unsubscribe; otherwise the bus would keep calling into a destroyed
        // screen.
        subscription = RxBus.getInstance().observe(IntEvent.class)
                .subscribe(intEvent -> onMoveEvent(intEvent));
    }

    private void onMoveEvent(IntEvent intEvent) {
        int i = intEvent.value;
        if (i == 7) {
            refreshAdapter();
        }
    }

    private void onMoveFinished() {
        // Posts the same value 7 that onMoveEvent reacts to, so this list and any other observer
        // of that value reload before the screen closes.
        RxBus.getInstance().post(7);
        toggleLoading(false);
        com.jayfeng.lesscode.core.OooO0o_2.OooO00o(getResources().getString(R.string.move_success));
        finish();
    }

    private void refreshAdapter() {
        dirs = DirRepository.getDirs(activity);
        adapter.setDirs(dirs);
    }

    public static void start2(Context context, int type, List<FileBean> beans) {
        Intent intent = new Intent(context, MoveAlbumActivity2.class);
        intent.putExtra("type", type);
        // Files travel through preferences under one fixed key, so a second start2 overwrites the
        // list; moveFiles reads it back and onDestroy clears it.
        PrefsHelper.putObject(context, new Gson().toJson(beans), "move_fileBeans", "move_fileBeans_key");
        context.startActivity(intent);
    }

    private void moveFiles(DirBean dirBean) {
        String json = (String) PrefsHelper.getObject(this, "move_fileBeans", "move_fileBeans_key");
        // An empty or cleared stored list returns at once, without calling onMoveFinished.
        if (TextUtils.isEmpty(json)) return;
        List<FileBean> fileBeans = new Gson().fromJson(json, new TypeToken<List<FileBean>>() {
        }.getType());
        for (FileBean fileBean : fileBeans) {
            // Files already in the chosen album are skipped: with dirPath "/a/b", a file named
            // x.jpg at "/a/b/x.jpg" is left alone.
            if (fileBean.filePath.equals(dirBean.dirPath + "/" + fileBean.fileName)) {
                continue;
            }
            String oldPath = fileBean.filePath;//移动之前原始路径
            fileBean.filePath = dirBean.dirPath + "/" + fileBean.fileName;
            // When the move fails, the new path stays only on this in-memory bean and is not
            // saved.
            if (!FileUtils.moveFile(oldPath, fileBean.filePath)) {
                continue;
            }
            // Saves the new filePath on the record with this id, only after the file really moved.
            fileBean.update(fileBean.getId());
        }
        // Runs on the worker thread started by moveDir, so the UI work is posted back to the main
        // thread.
        runOnUiThread(() -> this.onMoveFinished());
    }

    @Override
    public void setupTitleBar() {
        setTitleText(getResources().getString(R.string.move_to_album));
        setLeftImage(R.mipmap.ic_back, 0, this);
        setRightImage(R.mipmap.ic_add_dic, 0, this);
    }

    @Override
    public void onClick(View v) {
        if (AppUtils.isFastClick())return;
        int id = v.getId();
        if (id == R.id.leftImg) {
            this.finish();
        } else if (id == R.id.rightImg) {
            new CreateAlbumDialog(this, type).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_album);
        activity = this;
        type = getIntent().getIntExtra("type", 0);
        setupList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen recreated after a rotation still needs the list.
        if (isFinishing()) {
            // Clearing only when finishing keeps the stored list for a screen that is destroyed
            // and recreated.
            PrefsHelper.putObject(this, "", "move_fileBeans", "move_fileBeans_key");
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void moveDir(DirBean dirBean) {
        showLoading(getResources().getString(R.string.loading));
        // Moving files happens off the main thread; moveFiles brings the result back with
        // runOnUiThread.
        new Thread(() -> moveFiles(dirBean)).start();
    }
}
