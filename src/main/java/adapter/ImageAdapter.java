package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valvatec.album.R;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.bean.HomeFileBean;
import com.valvatec.album.ui.activity.ImagePreViewActivity2;

import java.util.List;

import app.util3.AppUtils;

/**
 * The images of the home timeline; a tap opens the preview.
 */
public class ImageAdapter extends HomeFileBaseAdapter {

    public ImageAdapter(Context context, List<HomeFileBean> list, OnSelectionChangedListener listener) {
        super(context, list, listener);
    }

    @Override
    RecyclerView.ViewHolder onCreateFileViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_home_image, parent, false));
    }

    @Override
    void onBindFileViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, HomeFileBean homeFileBean) {
        FileBean fileBean = homeFileBean.fileBean;
        ImageViewHolder holder = (ImageViewHolder) viewHolder;
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .transform(new MultiTransformation<>(new CenterCrop(), new RoundedCorners(15)));
        Glide.with(activity).load(fileBean.filePath).apply(options).into(holder.thumb);
        holder.thumb.setOnClickListener(v -> {
            if (!AppUtils.isFastClick()) {
                ImagePreViewActivity2.start(activity, fileBean);
            }
        });
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(homeFileBean.isChecked);
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(homeFileBean, buttonView, isChecked));
        holder.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.checkedMask.setVisibility(homeFileBean.isChecked ? View.VISIBLE : View.GONE);
    }

    private void onCheckChanged(HomeFileBean homeFileBean, CompoundButton buttonView, boolean checked) {
        if (buttonView.isPressed()) {
            onFileChecked(homeFileBean, checked);
        }
    }

    static class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        CheckBox checkBox;
        View checkedMask;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_pic);
            checkBox = itemView.findViewById(R.id.cb_pic);
            checkedMask = itemView.findViewById(R.id.view_checked);
        }
    }
}
