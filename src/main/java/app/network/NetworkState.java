package app.network;

import androidx.annotation.Nullable;

/**
 * The state of the active network: connected, suspended, not metered.
 */
public final class NetworkState {
    private final boolean connected;
    private final boolean suspended;
    private final boolean notMetered;

    public NetworkState(boolean connected, boolean suspended, boolean notMetered) {
        this.connected = connected;
        this.suspended = suspended;
        this.notMetered = notMetered;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isSuspended() {
        return suspended;
    }

    public boolean isNotMetered() {
        return notMetered;
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (!(o instanceof NetworkState)) {
            return false;
        }
        NetworkState other = (NetworkState) o;
        return connected == other.connected && suspended == other.suspended && notMetered == other.notMetered;
    }

    @Override
    public int hashCode() {
        return (connected ? 1 : 0) | (suspended ? 2 : 0) | (notMetered ? 4 : 0);
    }
}
