/*
 * Abstract BaseTask variant that must be given an Android Handler, which is passed to BaseTask's
 * constructor.
 */
package app.task;

import android.os.Handler;

import androidx.annotation.NonNull;

public abstract class HandlerTask extends BaseTask {

    protected HandlerTask(@NonNull Handler handler) {
        super(handler);
    }

}
