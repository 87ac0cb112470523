package app.events;

import com.google.firebase.annotations.DeferredApi;

/**
 * Registers callbacks that receive a {@link Provider} for a deferred dependency.
 */
public interface DeferredRegistrar<T> {

    /**
     * The callback receives a Provider for the dependency, not the value itself.
     */
    @DeferredApi
    void subscribe(Provider<T> callback);
}
