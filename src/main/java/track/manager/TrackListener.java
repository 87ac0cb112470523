/*
 * Abstract callback that receives an int status and a boolean result.
 */
package track.manager;

public abstract class TrackListener {
    public abstract void onStatusChanged(int status, boolean result);
}
