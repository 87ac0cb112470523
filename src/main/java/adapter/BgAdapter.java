/*
 * Shows background thumbnails from an array of drawable resource ids and marks at most one with an
 * overlay. The marked position is held in selectedPosition. It changes through setSelected from
 * outside, or through a tap, which first calls the listener and then redraws every row so only the
 * matching row shows its overlay.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.album.R;

public class BgAdapter extends RecyclerView.Adapter<BgAdapter.BgViewHolder> {
    private Context context;
    private Integer[] images;
    /**
     * -1 means nothing is marked, so every row hides its overlay until a position is set.
     */
    private int selectedPosition = -1;
    private int initialIndex;
    private OnBgSelectListener listener;

    public BgAdapter(Context context, Integer[] images, int initialIndex, OnBgSelectListener listener) {
        this.context = context;
        this.images = images;
        this.initialIndex = initialIndex;
        this.listener = listener;
    }

    /**
     * Marks a position without calling the listener. Any value outside 0 to images.length-1, such
     * as -1, leaves every overlay hidden.
     */
    public void setSelected(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public BgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_change_bg, parent, false);
        return new BgViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BgViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.thumb.setImageResource(images[position]);
        // Visibility is set on both branches because holders are recycled. A reused holder would
        // otherwise keep another row's overlay.
        if (selectedPosition != -1 && selectedPosition == position){
            holder.selectBg.setVisibility(View.VISIBLE);
        }else {
            holder.selectBg.setVisibility(View.GONE);
        }

        // The lambda captures the position of this bind. Each notifyDataSetChanged rebinds and
        // replaces it, so the index stays current.
        holder.thumb.setOnClickListener(v -> onItemClick(position, v));
    }

    /**
     * Tapping the thumbnail that is already marked keeps it marked and still calls the listener
     * again.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onSelected(position);
        }
        selectedPosition = position;
        // A full refresh makes the previously marked row rebind too and hide its overlay.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.length;
    }

    class BgViewHolder extends RecyclerView.ViewHolder {
        private ImageView thumb;
        private ImageView selectBg;

        public BgViewHolder(@NonNull View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_pic);
            selectBg = itemView.findViewById(R.id.iv_bg);
        }
    }

    public interface OnBgSelectListener {
        void onSelected(int position);
    }
}
