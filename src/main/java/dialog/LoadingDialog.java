package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvatec.album.R;

/**
 * A small dialog with a spinner and a message, built through Builder.
 */
public class LoadingDialog extends Dialog {

    private final TextView messageView;

    private LoadingDialog(Context context) {
        super(context, R.style.MaterialDesignDialog);
        setContentView(R.layout.dialog_loading);
        messageView = findViewById(R.id.tv_loading);
    }

    public void showMessage(String message) {
        messageView.setText(message);
        show();
    }

    public void updateMessage(String message) {
        messageView.setText(message);
    }

    public static class Builder {
        private final Context context;
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;
        private String message;
        private boolean loading = true;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            this.canceledOnTouchOutside = cancel;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setLoading(boolean loading) {
            this.loading = loading;
            return this;
        }

        public LoadingDialog create() {
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
            dialog.messageView.setText(message);
            ProgressBar progress = dialog.findViewById(R.id.pb_loading);
            progress.setVisibility(loading ? View.VISIBLE : View.GONE);
            return dialog;
        }
    }
}
