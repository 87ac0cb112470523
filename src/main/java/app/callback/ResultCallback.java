/*
 * Reports an outcome: discard it with a reason, or deliver an EventPayload with a reason.
 */
package app.callback;

import app.event.EventPayload;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public interface ResultCallback {

    void discard(@NonNull String reason);

    void deliver(@NonNull String reason, @NonNull EventPayload eventPayload);

}
