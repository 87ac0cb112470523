package app.components;

import com.google.android.gms.tasks.Task;

/** Interface to allow components to provide tokens. */
public interface TokenProvider {
    /**
     * The token comes back as a Task, so callers must wait for completion.
     */
    Task<String> getToken();
}
