/*
 * Lists logos with captions taken from two parallel arrays and lets at most one logo be marked at
 * a time. A tap toggles the mark: the tapped logo becomes selected, or, if it already was, the
 * selection clears to -1. The listener then receives the resulting position, so -1 tells it
 * nothing is chosen. setSelected restores a mark without calling the listener. Every change
 * redraws all rows.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.album.R;

public class LogoAdapter extends RecyclerView.Adapter<LogoAdapter.LogoViewHolder> {
    private Context context;
    private int selectedPosition = -1;
    private Integer[] logos;
    /**
     * Parallel to logos and read as names[position] for each row. It must be at least as long as
     * logos, because getItemCount counts logos.
     */
    private String[] names;
    private OnLogoSelectListener listener;

    public LogoAdapter(Context context, Integer[] logos, String[] names, OnLogoSelectListener listener) {
        this.context = context;
        this.logos = logos;
        this.names = names;
        this.listener = listener;
    }

    public void setSelected(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public LogoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_change_logo, parent, false);
        return new LogoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull LogoViewHolder holder, @SuppressLint("RecyclerView") int position) {
        holder.logo.setImageResource(logos[position]);
        // Both branches set visibility, so a recycled holder drops an overlay left over from
        // another row.
        if (selectedPosition != -1 && selectedPosition == position){
            holder.selectBg.setVisibility(View.VISIBLE);
        }else {
            holder.selectBg.setVisibility(View.GONE);
        }
        holder.nameText.setText(names[position]);

        holder.logo.setOnClickListener(v -> onItemClick(position, v));
    }

    private void onItemClick(int position, View view) {
        // Example: with logo 2 marked, tapping 2 gives -1 and tapping 4 gives 4. The listener
        // hears the new value after the change.
        if (selectedPosition == position){
            selectedPosition = -1;
        }else {
            selectedPosition = position;
        }
        if (listener != null) {
            listener.onSelected(selectedPosition);
        }
        // A full refresh makes the old row rebind and hide its overlay as well.
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {
        return logos.length;
    }

    class LogoViewHolder extends RecyclerView.ViewHolder {
        private ImageView logo;
        private ImageView selectBg;
        private TextView nameText;

        public LogoViewHolder(@NonNull View itemView) {
            super(itemView);
            logo = itemView.findViewById(R.id.iv_logo);
            selectBg = itemView.findViewById(R.id.iv_bg);
            nameText = itemView.findViewById(R.id.tv_name);
        }
    }

    public interface OnLogoSelectListener {
        void onSelected(int position);
    }
}
