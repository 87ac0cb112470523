package app.work;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import app.ads.manager.ConstraintTracker;
import app.network.TrackerListener;
import app.work.spec.MainThreadExecutor;

/**
 * A single constraint tracker wrapper that can manage a list of active {@link
 * MainThreadExecutor} instances.
 *
 * @param <T> Data type that this controller handles.
 */
public abstract class ConstraintController<T> implements TrackerListener<T> {

    private Listener listener;

    private ConstraintTracker<T> tracker;
    private T lastValue;
    /**
     * Ids of the work specs that passed matches on the last updateWork call; empty means nothing
     * is tracked.
     */
    private final List<String> matchingWorkIds = new ArrayList<>();

    ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    private void notifyListener(@Nullable Listener listener, @Nullable T value) {

        // With no tracked ids the listener is never called, so clearing all work produces no
        // notification.
        if (matchingWorkIds.isEmpty() || listener == null) {
            return;
        }

        // A null value, meaning nothing has been received yet, is reported through
        // onConstraintNotMet, the same as a failing value.
        if (value != null && isMet(value)) {
            listener.onConstraintMet(matchingWorkIds);
        } else {
            listener.onConstraintNotMet(matchingWorkIds);
        }
    }

    @Override
    public void onChanged(@Nullable T value) {
        // Stored before notifying so later updateWork and setListener calls can replay it.
        lastValue = value;
        notifyListener(listener, value);
    }

    /**
     * Checks if the last tracked value passes {@link #isMet} and the passed workSpecId is in
     * the watch list.
     *
     * @param workSpecId The work spec id to check
     * @return {@code true} If a value was received, it passes the check and the controller has
     * the workSpecId in its watch list.
     */
    public boolean isTrackingWork(@NonNull String workSpecId) {
        // As in notifyListener, a null value here counts as not met.
        return lastValue != null && isMet(lastValue) && matchingWorkIds.contains(workSpecId);
    }

    /**
     * Removes all work specs from tracking and stops the tracker.
     */
    public void clearTracking() {
        // Only stops the tracker if something was tracked, so a second call does nothing.
        if (!matchingWorkIds.isEmpty()) {
            matchingWorkIds.clear();
            tracker.stopTracking(this);
        }
    }

    /**
     * Replaces the tracked WorkSpec list with the list returned by the iterable.
     *
     * @param workSpecs An {@link Iterable} of WorkSpec for which constraints need tracking.
     */
    public void updateWork(@NonNull Iterable<MainThreadExecutor> workSpecs) {
        // Cleared first so ids of work specs no longer passed in do not linger.
        matchingWorkIds.clear();
        for (MainThreadExecutor workSpec : workSpecs) {
            if (matches(workSpec)) {
                matchingWorkIds.add(workSpec.id);
            }
        }

        // The tracker runs only while at least one id is tracked.
        if (matchingWorkIds.isEmpty()) {
            tracker.stopTracking(this);
        } else {
            tracker.startTracking(this);
        }
        // Replays the last known value, which may be from before the tracker was restarted.
        notifyListener(listener, lastValue);
    }

    /**
     * Registers the preset {@link ConstraintController.Listener}.
     *
     * @param listener A {@link ConstraintController.Listener}.
     */
    public void setListener(@Nullable Listener listener) {
        // Setting the same listener again does not trigger a repeat notification.
        if (this.listener != listener) {
            this.listener = listener;
            notifyListener(listener, lastValue);
        }
    }

    /**
     * Checks the tracked value against the constraint of this controller.
     *
     * @param value The last value reported by the tracker
     * @return {@code true} if the constraint is met for the given value
     */
    abstract boolean isMet(@NonNull T value);

    /**
     * Checks if the given {@link MainThreadExecutor} should be tracked by this controller.
     *
     * @param workSpec {@link MainThreadExecutor} that needs tracking
     * @return {@code true} if the tracker should track this work spec
     */
    abstract boolean matches(@NonNull MainThreadExecutor workSpec);

    public interface Listener {

        /**
         * Notifies the listener that the controller is tracking constraints that are not met.
         *
         * @param workSpecIds List of work spec ids that are not meeting the tracked constraints.
         */
        void onConstraintNotMet(@NonNull List<String> workSpecIds);

        /**
         * Notifies the listener that the controller is tracking constraints that are met.
         *
         * @param workSpecIds List of work spec ids that are meeting the tracked constraints.
         */
        void onConstraintMet(@NonNull List<String> workSpecIds);
    }
}
