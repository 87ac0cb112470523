package client;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Client of the SMS retriever API; ClientFactory creates one per context.
 */
public abstract class Client {
    protected final Context context;

    protected Client(@NonNull Context context) {
        this.context = context;
    }
}
