/*
 * An abstract base for adapters that list HomeFileBean items as header rows and file rows. It owns
 * the list, the selection logic and the header layout, and leaves file row creation and binding to
 * subclasses through onCreateFileViewHolder and onBindFileViewHolder. isTitle picks the row type
 * and isChecked holds selection state. Subclasses report user checks through onFileChecked, which
 * updates the flag, notifies the OnSelectionChangedListener and redraws.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jayfeng.lesscode.core.OooO0o_2;
import com.valvatec.album.R;
import com.valvatec.album.bean.HomeFileBean;
import com.valvatec.album.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class HomeFileBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static int titleType = 0;
    public static int fileType = 1;
    public final BaseActivity activity;
    private final OnSelectionChangedListener listener;

    protected boolean selectionMode = false;
    private List<HomeFileBean> files ;

    public HomeFileBaseAdapter(Context context, List<HomeFileBean> files, OnSelectionChangedListener listener) {
        // Any Context that is not a BaseActivity throws ClassCastException here.
        this.activity = (BaseActivity) context;
        // Copies the list so the caller's later list edits do not change the rows; the beans
        // themselves stay shared.
        this.files = new ArrayList<>(files);
        this.listener = listener;
    }

    public void setFiles(List<HomeFileBean> files) {
        this.files = new ArrayList<>(files);
        notifyDataSetChanged();
    }

    public List<HomeFileBean> getFiles() {
        return files;
    }

    /**
     * hasTitle true adds all title rows plus checked files; false adds only checked, non-title
     * rows.
     */
    public List<HomeFileBean> getCheckedFiles(boolean hasTitle) {
        List<HomeFileBean> lst = new ArrayList<>();
        for (HomeFileBean file : files) {
            if (hasTitle) {
                if (file.isChecked || file.isTitle) {
                    lst.add(file);
                }
            } else {
                if (file.isChecked && !file.isTitle) {
                    lst.add(file);
                }
            }
        }
        return lst;
    }

    /**
     * Because title rows are always counted, this is true exactly when every file row is checked;
     * an empty list gives false.
     */
    public boolean isAllSelected() {
        List<HomeFileBean> lst = getCheckedFiles(true);
        if (lst.isEmpty()) return false;
        return lst.size() == getItemCount();
    }

    /**
     * Turning the mode off clears all checks; turning it on leaves them as they are.
     */
    public void setSelectionMode(boolean mode) {
        selectionMode = mode;
        if (!mode) {
            for (HomeFileBean file : files) {
                if (file.isChecked) {
                    file.isChecked = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Over 30 rows, title rows are unchecked and only the first 30 file rows are checked, the rest
     * cleared. Example: 1 title and 40 files leave the title and the last 10 files unchecked.
     * Otherwise every row, titles included, gets the selectAll value.
     */
    public void selectAll(boolean selectAll) {
        if (selectAll && files.size()>30) {
            String message = activity.getResources().getString(R.string.please_choose_file_100);
            OooO0o_2.OooO00o(message);
            int count = 0;
            for (HomeFileBean file : files) {
                file.isChecked = !file.isTitle && count < 30;
                if (file.isChecked) count++;
            }
        } else {
            for (HomeFileBean file : files) {
                file.isChecked = selectAll;
            }
        }
        listener.onSelectionChanged();
        notifyDataSetChanged();
    }

    /**
     * Redraws the whole list after the listener call, so every checkbox reflects the new flag.
     */
    public void onFileChecked(HomeFileBean file, boolean isChecked) {
        file.isChecked = isChecked;
        listener.onSelectionChanged();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        HomeFileBean file = files.get(position);
        if (file.isTitle) {
            return titleType;
        }
        return fileType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HomeFileBean file = files.get(position);
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.titleView.setText(file.title);
        } else {
            onBindFileViewHolder(holder, position, file);
        }
    }

    /**
     * Called for every non-title position with a holder made by onCreateFileViewHolder.
     */
    abstract void onBindFileViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position, HomeFileBean file);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == titleType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_home_title, parent, false);
            return new TitleViewHolder(view);
        }
        return onCreateFileViewHolder(parent, viewType);
    }

    /**
     * Receives any viewType other than titleType, so a subclass can add its own types here.
     */
    abstract RecyclerView.ViewHolder onCreateFileViewHolder(@NonNull ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return files == null ? 0 : files.size();
    }

    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_home_title);
        }
    }

    /**
     * Called after selectAll and onFileChecked change checks, and is not called by
     * setSelectionMode.
     */
    public interface OnSelectionChangedListener {
        void onSelectionChanged();
    }
}
