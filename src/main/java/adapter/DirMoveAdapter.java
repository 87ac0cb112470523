/*
 * Shows the same square directory tiles as the edit grid, with name, file count and first-file
 * cover, but as a chooser for moving files. The menu icon is hidden, and tapping a tile opens a
 * MoveTipDialog. Only when that dialog fires its callback does requestMove pass the chosen DirBean
 * to the DirMoveListener given to the constructor. The adapter uses the raw
 * RecyclerView.ViewHolder type, so onBindViewHolder casts each holder back to its own
 * DirViewHolder.
 */
package adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valvatec.album.R;
import com.valvatec.album.bean.DirBean;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.widget.MoveTipDialog;

import java.io.File;
import java.util.List;

import app.util4.ScreenUtils;

import app.util3.AppUtils;

import app.privacy.data.FileRepository;

public class DirMoveAdapter extends RecyclerView.Adapter {
    private final Context context;
    private List<DirBean> dirs;
    private final DirMoveListener listener;

    public DirMoveAdapter(Context context, List<DirBean> dirs, DirMoveListener listener) {
        this.context = context;
        this.dirs = dirs;
        this.listener = listener;
    }

    public void setDirs(List<DirBean> dirs) {
        this.dirs = dirs;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a DirViewHolder.
        DirViewHolder dirViewHolder = (DirViewHolder) holder;
        DirBean dirBean = dirs.get(position);
        //重置
        dirViewHolder.emptyIcon.setVisibility(View.GONE);
        // Both views are reset because holders are reused; one is made visible again depending on
        // whether the directory has files.
        dirViewHolder.dirImage.setVisibility(View.GONE);

        String path = "";
        List<FileBean> filesIn = FileRepository.getFilesIn( dirBean.dirPath);
        if(filesIn.size() > 0){
            dirViewHolder.dirImage.setVisibility(View.VISIBLE);
            path = filesIn.get(0).filePath;
        }else{
            dirViewHolder.emptyIcon.setVisibility(View.VISIBLE);
        }
        dirViewHolder.dirCount.setText(filesIn.size() + "");
        // The corner radius here is a fixed 14 pixels passed straight to Glide's RoundedCorners,
        // not converted with dp2px as in the edit grid.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .transforms(new CenterCrop(), new RoundedCorners(14));
        if (TextUtils.isEmpty(path)) {
            Glide.with(context).load(R.mipmap.ic_launcher)
                    .apply(requestOptions).into(dirViewHolder.dirImage);
        } else {
            Glide.with(context).load(new File(path))
                    .apply(requestOptions).into(dirViewHolder.dirImage);
        }
        dirViewHolder.dirName.setText(dirBean.dirName);
        // The menu icon is hidden on every bind, so tiles in this list offer no edit menu.
        dirViewHolder.menuIcon.setVisibility(View.GONE);

        dirViewHolder.dirLayout.setOnClickListener(v -> showMoveTip(dirBean, v));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_dir, parent, false);
        return new DirViewHolder(view);
    }

    private void showMoveTip(DirBean dirBean, View v) {
        // Taps that AppUtils.isFastClick flags are dropped, so rapid taps do not stack several
        // dialogs.
        if (AppUtils.isFastClick()) {
            return;
        }
        MoveTipDialog moveTipDialog = new MoveTipDialog(context, dirBean, () -> requestMove(dirBean));
        moveTipDialog.show();
    }

    private void requestMove(DirBean dirBean) {
        // listener is not null-checked, so the constructor needs a non-null listener or a
        // confirmed move throws.
        listener.moveDir(dirBean);
    }

    @Override
    public int getItemCount() {
        return dirs == null ? 0 : dirs.size();
    }

    class DirViewHolder extends RecyclerView.ViewHolder {

        private final ImageView dirImage;
        private final TextView dirName;
        private final TextView dirCount;
        private final View dirLayout;
        private final ImageView menuIcon;
        private final ImageView emptyIcon;

        public DirViewHolder(@NonNull View itemView) {
            super(itemView);
            // Uses the same square size as the edit grid: half of the screen width minus six times
            // dp2px(4).
            int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(4) * 6) / 2;
            dirImage = itemView.findViewById(R.id.iv_dir);
            dirName = itemView.findViewById(R.id.tv_dir_name);
            dirCount = itemView.findViewById(R.id.tv_dir_num);
            dirLayout = itemView.findViewById(R.id.ll_dir);
            menuIcon = itemView.findViewById(R.id.iv_menu);
            emptyIcon = itemView.findViewById(R.id.iv_empty);
            dirLayout.getLayoutParams().width = width;
            dirLayout.getLayoutParams().height = width;
        }
    }

    /**
     * Receives the directory that was picked and confirmed through the MoveTipDialog.
     */
    public interface DirMoveListener {
        void moveDir(DirBean dirBean);
    }

}
