/*
 * Shows files as a three-column grid of square Glide thumbnails, with a duration label for type-1
 * files and an optional check box on each item. Check state lives on each FileBean.isChecked, so
 * the adapter, getCheckedFiles and the caller's beans all share one selection; setSelectionMode
 * only toggles the check boxes' visibility. A touch on a check box or a call to selectAll redraws
 * every row and calls the SelectionListener. Tapping a thumbnail opens a video player for type 1
 * and an image preview for any other type.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jayfeng.lesscode.core.OooO0O0_2;
import com.jayfeng.lesscode.core.OooO0o_2;
import com.valvatec.album.R;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.ui.activity.ImagePreViewActivity2;
import com.valvatec.album.ui.activity.VideoPlayActivity;
import com.valvatec.album.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.util4.ScreenUtils;

import app.util3.AppUtils;

public class FileAdapter extends RecyclerView.Adapter<FileAdapter.FileViewHolder> {

    private boolean selectionMode;
    private final BaseActivity activity;
    private List<FileBean> files;
    private final SelectionListener listener;

    public FileAdapter(Context context, List<FileBean> files, FileAdapter.SelectionListener listener) {
        activity = (BaseActivity) context;
        // The list is copied, so later changes to the caller's list do not reach the adapter, but
        // the FileBean objects and their isChecked flags are shared with the caller.
        this.files = new ArrayList<>(files);
        this.listener = listener;
    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_pic, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        FileBean fileBean = files.get(position);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .priority(Priority.HIGH).centerCrop();
        File file = new File(fileBean.filePath);
        OooO0O0_2.OooO00o("FileAdapter-getPath->" + fileBean.toString());
        Glide.with(activity).load(file)
                .apply(options).into(holder.picImage);
        holder.picImage.setOnClickListener(v -> openFile(fileBean, v));
        // checkedView marks selected items whether or not selection mode is on; the check box
        // itself shows only in selection mode.
        holder.checkedView.setVisibility(fileBean.isChecked ? View.VISIBLE : View.GONE);
        // This runs while the listener from the previous bind is still attached;
        // onFileCheckChanged ignores the change because it did not come from a press.
        holder.checkBox.setChecked(fileBean.isChecked);
        holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);

        if (fileBean.fileType != 1) {
            holder.durationText.setVisibility(View.GONE);
        } else {
            holder.durationText.setVisibility(View.VISIBLE);
            // Splits the duration after dividing it by 1000. For example, 3725000 gives 3725,
            // which formats as 01:02:05 (hours 1, minutes 62 % 60 = 2, seconds 5).
            holder.durationText.setText(String.format("%02d:%02d:%02d", fileBean.duration / 1000 / 60 / 60,
                    fileBean.duration / 1000 / 60 % 60,
                    fileBean.duration / 1000 % 60));
        }
        holder.checkBox.setOnCheckedChangeListener((check, isCheck) -> onFileCheckChanged(fileBean, check, isCheck));
    }

    private void openFile(FileBean fileBean, View v) {
        if (AppUtils.isFastClick()) {
            return;
        }
        if (fileBean.fileType != 1) {
            ImagePreViewActivity2.start(activity, fileBean);
        } else {
            VideoPlayActivity.start(activity, fileBean.fileName, fileBean.filePath);
        }
    }

    private void onFileCheckChanged(FileBean fileBean, CompoundButton v, boolean isChecked) {
        // Only user presses count, so a programmatic setChecked during binding never flips a
        // bean's flag or fires the listener.
        if (!v.isPressed()) {
            return;
        }
        fileBean.isChecked = isChecked;
        listener.onSelectionChanged();
        notifyDataSetChanged();
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        notifyDataSetChanged();
    }

    public void setFiles(List<FileBean> files) {
        this.files = new ArrayList<>(files);
        notifyDataSetChanged();
    }

    public void selectAll(boolean checked) {
        // Selecting all is capped at 30. With 45 files, the message is shown and indexes 0 to 29
        // are checked, while 30 to 44 keep whatever state they had; clearing always walks the
        // whole list.
        if (checked && files.size() > 30) {
            OooO0o_2.OooO00o(activity.getResources().getString(R.string.please_choose_file_100));
            for (int i = 0; i < 30; i++) {
                files.get(i).isChecked = checked;
            }
        } else {
            for (FileBean file : files) {
                file.isChecked = checked;
            }
        }
        notifyDataSetChanged();
        listener.onSelectionChanged();
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<FileBean> getFiles() {
        return files;
    }

    public List<FileBean> getCheckedFiles() {
        List<FileBean> checkedFiles = new ArrayList<>();
        for (FileBean file : files) {
            if (file.isChecked) {
                checkedFiles.add(file);
            }
        }
        return checkedFiles;
    }

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    class FileViewHolder extends RecyclerView.ViewHolder {
        ImageView picImage;
        View checkedView;
        CheckBox checkBox;
        TextView durationText;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            // Each cell is one third of the screen width in both directions; for example, 1080 / 3
            // = 360.
            int width = ScreenUtils.getScreenWidth() / 3;
            itemView.getLayoutParams().width = width;
            itemView.getLayoutParams().height = width;
            picImage = itemView.findViewById(R.id.iv_pic);
            checkBox = itemView.findViewById(R.id.cb_pic);
            durationText = itemView.findViewById(R.id.tv_duration);
            checkedView = itemView.findViewById(R.id.view_checked);

        }
    }

    public interface SelectionListener {
        void onSelectionChanged();
    }
}
