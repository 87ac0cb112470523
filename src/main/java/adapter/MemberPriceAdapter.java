/*
 * Shows a list of GooglePriceTypes as price cards, with the card at selectedPosition marked
 * through its container's selected state. A tap stores the new position, redraws every row so the
 * previous highlight is cleared, and then tells the optional OnPriceSelectListener. Position 1
 * starts selected and is the only row whose tag view is visible.
 */
package adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.album.R;
import com.valvatec.album.bean.GooglePriceTypes;

import java.util.List;

public class MemberPriceAdapter extends RecyclerView.Adapter {

    private List<GooglePriceTypes> prices;
    private final Context context;
    /**
     * Starting at 1 highlights the second card before any tap; with fewer than two prices no card
     * is highlighted.
     */
    protected int selectedPosition = 1;

    /**
     * Optional; taps still change the highlight when no listener is set.
     */
    private OnPriceSelectListener listener;

    public interface OnPriceSelectListener {
        void onPriceSelected(int position);
    }

    public void setOnPriceSelectListener(OnPriceSelectListener listener) {
        this.listener = listener;
    }

    public MemberPriceAdapter(Context context, List<GooglePriceTypes> prices) {
        this.context = context;
        // The list is kept by reference, not copied, so the caller's changes appear only after a
        // notify call.
        this.prices = prices;
    }

    @Override
    public int getItemCount() {
        return prices == null ? 0 : prices.size();
    }

    static class PriceViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView priceView;
        TextView priceTailView;
        TextView originalPriceView;
        TextView rmbView;
        TextView tagView;
        LinearLayout containerView;

        public PriceViewHolder(View itemView) {
            super(itemView);
            tagView = itemView.findViewById(R.id.item_tbtj);
            originalPriceView = itemView.findViewById(R.id.item_original);
            rmbView = itemView.findViewById(R.id.item_rmb);
            priceView = itemView.findViewById(R.id.item_price);
            priceTailView = itemView.findViewById(R.id.item_price_tail);
            nameView = itemView.findViewById(R.id.item_name);
            containerView = itemView.findViewById(R.id.item_bg);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PriceViewHolder viewHolder = (PriceViewHolder) holder;
        GooglePriceTypes googlePriceTypes = prices.get(position);
        viewHolder.nameView.setText(googlePriceTypes.displayName);
        // Appending "" turns the price into text so setText takes the CharSequence overload.
        viewHolder.priceView.setText(googlePriceTypes.price + "");
        viewHolder.priceTailView.setVisibility(View.GONE);
        // ORs the strike-through flag into the existing paint flags so other flags are kept.
        viewHolder.originalPriceView.setPaintFlags(viewHolder.originalPriceView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        viewHolder.originalPriceView.setText(googlePriceTypes.originalPrice);
        // INVISIBLE rather than GONE keeps the tag's space, so every card has the same layout.
        viewHolder.tagView.setVisibility(position == 1 ? View.VISIBLE : View.INVISIBLE);
        viewHolder.itemView.setOnClickListener(v -> onItemClick(position, v));
        // Only the row whose position equals selectedPosition is selected, so at most one card is
        // marked.
        if (selectedPosition == position) {
            viewHolder.containerView.setSelected(true);
        } else {
            viewHolder.containerView.setSelected(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PriceViewHolder(LayoutInflater.from(context).inflate(R.layout.item_member, parent, false));
    }

    /**
     * The highlight is set before the callback, so a listener reading selectedPosition sees the
     * new value.
     */
    private void onItemClick(int position, View view) {
        setSelectedPosition(position);
        if (this.listener != null) {
            listener.onPriceSelected(position);
        }
    }

    /**
     * Public so a caller can preselect a card without firing the listener; notifyDataSetChanged
     * rebinds every row to clear the old highlight.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
