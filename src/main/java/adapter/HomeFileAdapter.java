/*
 * Shows a mixed list of section headers and document rows, and lets the user open a document in
 * another app or tick documents while selection mode is on. Each DocumentWrap's isTitle flag
 * decides which row layout it gets. Its isChecked flag is the selection state that
 * setSelectionMode, selectAll, the row checkboxes and getCheckedItems all read or write. After
 * every change to that state the adapter calls notifyDataSetChanged, and checkbox or selectAll
 * changes also notify the caller's listener. Tapping a file row builds a FileProvider content URI
 * and starts a viewer for it.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.jayfeng.lesscode.core.OooO0o_2;
import com.valvatec.album.R;
import com.valvatec.album.bean.Document;
import com.valvatec.album.bean.DocumentWrap;
import com.valvatec.album.ui.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class HomeFileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These are the view type values returned by getItemViewType and compared in
     * onCreateViewHolder, so the two must stay different.
     */
    public static int titleType = 0;
    public static int fileType = 1;
    public final BaseActivity activity;

    private final HomeFileBaseAdapter.OnSelectionChangedListener listener;

    protected boolean selectionMode = false;
    private List<DocumentWrap> documents ;

    public HomeFileAdapter(Context context, List<DocumentWrap> files, HomeFileBaseAdapter.OnSelectionChangedListener listener) {
        // The context is cast to BaseActivity, so passing any other kind of Context throws
        // ClassCastException here.
        this.activity = (BaseActivity) context;
        // The list itself is copied, so later adds or removes on the caller's list do not change
        // the rows, but the DocumentWrap objects are shared, so isChecked changes are seen on both
        // sides.
        this.documents = new ArrayList<>(files);
        this.listener = listener;
    }

    /**
     * Divides by 1024 until the value drops below 1024 or the last unit is reached, then prints
     * two decimals; for example 1536 becomes 1.50 KB and 0 or a negative size gives "0 B".
     * String.format uses the default locale, so the decimal separator can be a comma.
     */
    private String formatSize(long size) {
        if (size <= 0) return "0 B";
        final String[] units = {"B", "KB", "MB", "GB", "TB"};
        int unitIndex = 0;
        double readableSize = size;
        while (readableSize >= 1024 && unitIndex < units.length - 1) {
            readableSize /= 1024;
            unitIndex++;
        }
        return String.format("%.2f %s", readableSize, units[unitIndex]);

    }

    /**
     * The type comes only from the path's extension; getMimeTypeFromExtension returns null when
     * the extension has no known mapping.
     */
    private String getMimeType(String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    /**
     * The suffix match is case-sensitive, so a path ending in ".PDF" gets the default icon.
     */
    private int getFileIcon(String filePath) {
        if (filePath.endsWith(".pdf")) {
            return R.mipmap.ic_pdf;
        } else if (filePath.endsWith(".doc") || filePath.endsWith(".docx")) {
            return R.mipmap.ic_word;
        } else if (filePath.endsWith(".txt")) {
            return R.mipmap.ic_txt;
        } else if (filePath.endsWith(".ppt") || filePath.endsWith(".pptx")) {
            return R.mipmap.ic_ppt;
        } else if (filePath.endsWith(".xls") || filePath.endsWith(".xlsx")) {
            return R.mipmap.ic_xls;
        } else {
            return R.mipmap.ic_default;
        }
    }


    private void onItemClick(Document file, View view) {
        openFile(activity, file);
    }


    /**
     * getUriForFile throws IllegalArgumentException when the file lies outside the provider's
     * configured paths or the authority does not match a provider; the catch below only logs that,
     * so the tap does nothing visible.
     */
    private void openFile(Context context, Document file) {
        try {
            File documentFile = new File(file.getPath());

            Uri contentUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileProvider",
                    documentFile
            );

            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(contentUri, getMimeType(documentFile.getPath()));
            // The receiving app has no access to the content URI without this read grant.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            // Checking for a handler first avoids ActivityNotFoundException; when none exists, a
            // fixed message is passed to OooO0o_2.OooO00o instead.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                OooO0o_2.OooO00o("未安装支持此格式的应用");
            }
        } catch (Exception e) {
            Log.e("AppTrace", "HomeFileAdapter[openFile]:e=" + e);
        }
    }

    /**
     * Leaving selection mode clears every check so the next selection starts empty; entering it
     * keeps existing checks.
     */
    public void setSelectionMode(boolean mode) {
        selectionMode = mode;
        if (!mode) {
            for (DocumentWrap file : documents) {
                if (file.isChecked) {
                    file.isChecked = false;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * With hasTitle true, every title row is included whether checked or not; with false, only
     * checked file rows. Example: [title, checked file A, file B] gives 2 items for true and 1 for
     * false.
     */
    public List<DocumentWrap> getCheckedItems(boolean hasTitle) {
        List<DocumentWrap> lst = new ArrayList<>();
        for (DocumentWrap file : documents) {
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
     * Title rows count toward both sides because getCheckedItems(true) includes them, so this is
     * true when every file row is checked. Example: 1 title and 2 checked files give 3 == 3. An
     * empty list gives false.
     */
    public boolean isAllSelected() {
        List<DocumentWrap> lst = getCheckedItems(true);
        if (lst.isEmpty()) return false;
        return lst.size() == getItemCount();
    }

    public void setDocuments(List<DocumentWrap> documents) {
        this.documents = new ArrayList<>(documents);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy, so edits through it change the rows without any
     * notify call.
     */
    public List<DocumentWrap> getDocuments() {
        return documents;
    }

    /**
     * onBindViewHolder calls setChecked on recycled checkboxes while the previous row's listener
     * is still attached. The isPressed guard keeps those programmatic calls from writing another
     * row's isChecked, so only a real touch changes state.
     */
    private void onCheckChanged(DocumentWrap file, CompoundButton checkBox, boolean isChecked) {
        if (!checkBox.isPressed()){ return;}
        file.isChecked = isChecked;
        listener.onSelectionChanged();
        notifyDataSetChanged();
    }

    /**
     * With more than 30 items, the message from resources is passed to OooO0o_2.OooO00o and list
     * positions 0 to 29 are checked, title rows included. Later rows keep their current flags.
     * Example: 40 items check indices 0–29. Otherwise every item, titles included, gets the
     * selectAll value.
     */
    public void selectAll(boolean selectAll) {
        if (selectAll && documents.size()>30) {
            String message = activity.getResources().getString(R.string.please_choose_file_100);
            OooO0o_2.OooO00o(message);
            for (int i=0; i<30; i++){
                documents.get(i).isChecked = true;
            }
        } else {
            for (DocumentWrap file : documents) {
                file.isChecked = selectAll;
            }
        }
        listener.onSelectionChanged();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        DocumentWrap file = documents.get(position);
        if (file.isTitle) {
            return titleType;
        }
        return fileType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DocumentWrap wrapFile = documents.get(position);
        if (holder instanceof TitleViewHolder) {
            TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
            titleViewHolder.titleView.setText(wrapFile.title);
        } else {
            Document file = wrapFile.document;
            FileViewHolder fileViewHolder = (FileViewHolder) holder;
            fileViewHolder.fileName.setText(file.getFileName());
            // A size that parses as a number is shown formatted; any other text is shown as
            // stored.
            try {
                long fileLong = Long.parseLong(file.getSize());
                ((FileViewHolder) holder).fileSize.setText(formatSize(fileLong));
            } catch (Exception e) {
                fileViewHolder.fileSize.setText(file.getSize());
            }
            fileViewHolder.fileIcon.setImageResource(getFileIcon(file.getPath()));
            // This runs before the listener below is replaced, which is why onCheckChanged ignores
            // unpressed changes.
            fileViewHolder.checkBox.setChecked(wrapFile.isChecked);
            holder.itemView.setOnClickListener(v -> onItemClick(file, v));
            FileViewHolder holder1 = (FileViewHolder) holder;
            // The listener is reattached on each bind so it refers to the DocumentWrap now at this
            // position.
            holder1.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckChanged(wrapFile, buttonView, isChecked));
            holder1.checkBox.setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than titleType gets a file row.
        if (viewType == titleType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_home_title, parent, false);
            return new TitleViewHolder(view);
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.item_home_file, parent, false);
        return new FileViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The null check guards only here; the constructor and setDocuments always assign a new
        // list.
        return documents == null ? 0 : documents.size();
    }

    /**
     * Caches the row's child views so binding does not repeat findViewById.
     */
    static class FileViewHolder extends RecyclerView.ViewHolder {
        TextView fileName;
        TextView fileSize;
        ImageView fileIcon;
        CheckBox checkBox;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.checkbox);
            fileName = itemView.findViewById(R.id.file_name);
            fileSize = itemView.findViewById(R.id.file_size);
            fileIcon = itemView.findViewById(R.id.file_icon);
        }
    }


    /**
     * Header rows only show the title text and take no clicks or checks.
     */
    static class TitleViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public TitleViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.item_home_title);
        }
    }
}
