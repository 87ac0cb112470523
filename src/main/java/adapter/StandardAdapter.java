/*
 * Backs a list widget with a mutable list of StandardBean items, each row showing the item's
 * formula_tv text. addItem and clear change the list passed to the constructor in place and then
 * notify, so the caller's list and the shown rows stay in step.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valvatec.album.R;
import com.valvatec.album.bean.StandardBean;

import java.util.List;

public class StandardAdapter extends BaseAdapter {
    private Context context;
    private List<StandardBean> items;

    public StandardAdapter(Context context, List<StandardBean> items) {
        this.context = context;
        this.items = items;
    }

    public void addItem(StandardBean item) {
        items.add(item);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public StandardBean getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not tied to an item across clear or insertion.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when no recycled view is offered. Otherwise the reused
        // view's text is overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_item, null);
        }
        // 填充列表项内容
        StandardBean item = getItem(position);
        TextView tv = convertView.findViewById(R.id.item_tv);
        tv.setText(item.formula_tv);
        return convertView;
    }
}
