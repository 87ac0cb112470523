/*
 * Binds DirBean directories into square grid tiles, each showing the directory name, the number of
 * files FileRepository reports for its path, and the first file as a rounded cover. The holder
 * sizes each tile once from the screen width, and onBindViewHolder queries the repository and
 * wires two taps per row. Tapping a tile opens FileActivity with the directory id, first asking
 * for all-files access on Android 11 and later. Tapping the menu icon opens a DirEditPopWindow.
 * setDirs swaps the whole list and redraws every row.
 */
package adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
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
import com.valvatec.album.ui.activity.FileActivity;
import com.valvatec.album.ui.base.BaseActivity;
import com.valvatec.album.widget.DirEditPopWindow;

import java.io.File;
import java.util.List;

import app.util4.ScreenUtils;

import app.util3.AppUtils;

import app.privacy.data.FileRepository;

public class DirAdapter extends RecyclerView.Adapter<DirAdapter.DirViewHolder> {

    private final BaseActivity activity;
    /**
     * The list is not copied, so the adapter reads the caller's list directly; a null list yields
     * zero items.
     */
    private List<DirBean> dirs;

    public DirAdapter(BaseActivity activity, List<DirBean> dirs) {
        this.activity = activity;
        this.dirs = dirs;
    }

    public void setDirs(List<DirBean> dirs) {
        this.dirs = dirs;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DirViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_dir, parent, false);
        return new DirViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DirViewHolder holder, int position) {
        DirBean dirBean = dirs.get(position);
        //重置
        holder.emptyIcon.setVisibility(View.GONE);
        // Both views are hidden first because a recycled holder keeps the visibility it had for
        // its previous directory; exactly one of them is shown again below.
        holder.dirImage.setVisibility(View.GONE);

        String path = "";
        // Files are fetched on every bind. The first entry's filePath becomes the cover and the
        // list size becomes the count, so an empty directory shows the empty icon and "0".
        List<FileBean> filesIn = FileRepository.getFilesIn( dirBean.dirPath);
        if(filesIn.size() > 0){
            holder.dirImage.setVisibility(View.VISIBLE);
            path = filesIn.get(0).filePath;
        }else{
            holder.emptyIcon.setVisibility(View.VISIBLE);
        }
        holder.dirCount.setText(filesIn.size() + "");
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dp2px(8)));
        // An empty path means there are no files, so Glide loads the launcher icon into the hidden
        // image view; this still replaces any cover left over from the recycled row.
        if (TextUtils.isEmpty(path)) {
            Glide.with(activity).load(R.mipmap.ic_launcher)
                    .apply(requestOptions).into(holder.dirImage);
        } else {
            Glide.with(activity).load(new File(path))
                    .apply(requestOptions).into(holder.dirImage);
        }
        holder.dirName.setText(dirBean.dirName);

        holder.dirLayout.setOnClickListener(v -> openDir(dirBean, v));
        holder.menuIcon.setOnClickListener(v -> showEditPopup(dirBean, v));
    }

    private void openDir(DirBean dirBean, View v) {
        // Taps that AppUtils.isFastClick reports as repeated are dropped, so a burst of taps opens
        // only one screen.
        if (AppUtils.isFastClick()) {
            return;
        }
        // Android 11 及以上需要“所有文件访问权限”
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Without the permission, the settings screen for this package is launched with
            // request code 200 and the directory is not opened; the user has to tap again after
            // granting access.
            if (Environment.isExternalStorageManager()) {
                FileActivity.start(activity, dirBean.getId());
            } else {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION);
                Uri uri = Uri.parse("package:" + activity.getPackageName());
                intent.setData(uri);
                activity.startActivityForResult(intent, 200);
            }
        } else {
            FileActivity.start(activity, dirBean.getId());
        }
    }

    private void showEditPopup(DirBean dirBean, View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        DirEditPopWindow dirEditPopWindow = new DirEditPopWindow(activity, dirBean);
        dirEditPopWindow.show();
    }

    @Override
    public int getItemCount() {
        return dirs == null ? 0 : dirs.size();
    }

    class DirViewHolder extends RecyclerView.ViewHolder {
        ImageView dirImage;
        TextView dirName;
        TextView dirCount;
        View dirLayout;
        ImageView menuIcon;
        ImageView emptyIcon;

        public DirViewHolder(@NonNull View itemView) {
            super(itemView);
            // Tiles are square. For example, with a screen width of 1080 and dp2px(4) returning
            // 12, width = (1080 - 72) / 2 = 504, which is used for both the width and the height
            // of the tile layout.
            int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(4) * 6) / 2;
            dirImage = itemView.findViewById(R.id.iv_dir);
            emptyIcon = itemView.findViewById(R.id.iv_empty);
            dirName = itemView.findViewById(R.id.tv_dir_name);
            dirCount = itemView.findViewById(R.id.tv_dir_num);
            dirLayout = itemView.findViewById(R.id.ll_dir);
            menuIcon = itemView.findViewById(R.id.iv_menu);
            dirLayout.getLayoutParams().width = width;
            dirLayout.getLayoutParams().height = width;
        }
    }
}
