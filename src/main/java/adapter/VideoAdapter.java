/*
 * Renders video entries on top of HomeFileBaseAdapter, which supplies activity, selectionMode and
 * onFileChecked used here. Each bound row loads a cropped, rounded thumbnail from the file path
 * through Glide, shows the duration as hours, minutes and seconds, and reflects the item's
 * isChecked flag in both a checkbox and a mask. Tapping the thumbnail opens the player. Checkbox
 * changes reach the base class only when the user pressed the box.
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
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valvatec.album.R;
import com.valvatec.album.bean.FileBean;
import com.valvatec.album.bean.HomeFileBean;
import com.valvatec.album.ui.activity.VideoPlayActivity;

import java.util.List;

import app.util3.AppUtils;

public class VideoAdapter extends HomeFileBaseAdapter{

    public VideoAdapter(Context context, List<HomeFileBean> list, OnSelectionChangedListener listener) {
        super(context, list, listener);
    }

    @Override
    RecyclerView.ViewHolder onCreateFileViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_home_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    void onBindFileViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, HomeFileBean homeFileBean) {
        FileBean fileBean = homeFileBean.fileBean;
        // Only holders of VideoViewHolder type are filled. Any other holder is left as it is.
        if (viewHolder instanceof VideoViewHolder){
            // The options are rebuilt on every bind. The launcher icon shows while loading and on
            // failure, and corners are rounded by 15 pixels after the center crop.
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.ic_launcher)
                    .error(R.mipmap.ic_launcher)
                    .priority(Priority.HIGH)
                    .transform(new MultiTransformation<>(new CenterCrop(),new RoundedCorners(15)));

            // The check listener is attached before setChecked, so the programmatic setChecked
            // reaches onCheckChanged, where the isPressed test keeps it from counting as a user
            // change. Duration is in milliseconds: 3725000 gives 01:02:05.
            Glide.with(activity)
                    .load(fileBean.filePath)
                    .apply(options)
                    .into(((VideoViewHolder) viewHolder).thumb);

            ((VideoViewHolder) viewHolder).thumb.setOnClickListener(v -> playVideo(fileBean,v));
            ((VideoViewHolder) viewHolder).checkBox
                    .setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(homeFileBean, buttonView, isChecked));
            ((VideoViewHolder) viewHolder).checkedMask.setVisibility(homeFileBean.isChecked ? View.VISIBLE : View.GONE);
            ((VideoViewHolder) viewHolder).checkBox.setChecked(homeFileBean.isChecked);
            ((VideoViewHolder) viewHolder).checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
            ((VideoViewHolder) viewHolder).durationText.setText(String.format("%02d:%02d:%02d",
                    fileBean.duration / 1000 / 60 / 60,
                    fileBean.duration / 1000 / 60 % 60,
                    fileBean.duration / 1000 % 60));
        }
    }

    /**
     * 播放视频
     */
    private void playVideo(FileBean fileBean, View view) {
        // Drops the tap when AppUtils.isFastClick returns true, so a quick second tap does not
        // start the player again.
        if (AppUtils.isFastClick()){
            return;
        }
        VideoPlayActivity.start(activity,fileBean.fileName, fileBean.filePath);
    }

    private void onCheckChanged(HomeFileBean homeFileBean, CompoundButton buttonView, boolean checked) {
        // setChecked during binding also fires this listener with isPressed false. Only a real
        // touch reaches onFileChecked, so binding cannot alter the selection.
        if (!buttonView.isPressed()) {
            return;
        }
        onFileChecked(homeFileBean,checked);
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        ImageView thumb;
        CheckBox checkBox;
        TextView durationText;
        View checkedMask;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_pic);
            checkBox = itemView.findViewById(R.id.cb_pic);
            durationText = itemView.findViewById(R.id.tv_duration);
            checkedMask = itemView.findViewById(R.id.view_checked);
        }
    }
}
