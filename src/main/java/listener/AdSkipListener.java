package listener;

/**
 * Countdown events of a splash ad: the time ran out, or the skip button was clicked.
 */
public interface AdSkipListener {
    void onTimeEnd();

    void onClick();
}
