/*
 * Lists language labels, shows a select icon on the chosen one and reports taps through
 * LanguageListener. An empty selectedLanguage stands for following the system and highlights the
 * row whose text equals the following_system string; any other value highlights the row with
 * exactly that text.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valvatec.album.R;

import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder> {

    private List<String> languages;
    /**
     * Starts as "system", which highlights a row only if one of the labels is exactly that text.
     */
    private String selectedLanguage = "system";
    private Context context;
    private LanguageListener listener;

    public LanguageAdapter(Context context, List<String> languages, LanguageListener listener) {
        this.context = context;
        this.languages = languages;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LanguageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LanguageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_language, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LanguageViewHolder holder, int position) {
        String language = languages.get(position);
        holder.languageName.setText(language);
        // 跟随系统时，选中“跟随系统”这一项
        if (selectedLanguage.equals("") && language.equals(context.getString(R.string.following_system))) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space in each row.
            holder.selectIcon.setVisibility(selectedLanguage.equals(language) ? View.VISIBLE : View.INVISIBLE);
        }
        holder.itemView.setOnClickListener(v -> onItemClick(language, v));
    }

    private void onItemClick(String language, View view) {
        // The follow-system label is stored as "" before the listener is notified. Rows are not
        // redrawn here, so the icon moves only after setSelectedLanguage or another refresh.
        if (language.equals(context.getString(R.string.following_system))) {
            selectedLanguage = "";
        } else {
            selectedLanguage = language;
        }
        if (listener != null) {
            listener.onLanguageSelected(selectedLanguage);
        }
    }

    @Override
    public int getItemCount() {
        return languages.size();
    }

    public interface LanguageListener {
        void onLanguageSelected(String languageCode);
    }

    class LanguageViewHolder extends RecyclerView.ViewHolder {
        TextView languageName;
        ImageView selectIcon;

        LanguageViewHolder(View itemView) {
            super(itemView);
            languageName = itemView.findViewById(R.id.tv_language);
            selectIcon = itemView.findViewById(R.id.iv_select);
        }
    }

    public void setSelectedLanguage(String language) {
        selectedLanguage = language;
        notifyDataSetChanged();
    }

    public String getSelectedLanguage() {
        // Maps the follow-system label to "" as well, so a caller that passes either form to
        // setSelectedLanguage reads back "".
        return selectedLanguage.equals(context.getString(R.string.following_system)) ? "" : selectedLanguage;
    }
}
