package ads.ping;

/**
 * Owner of a pending request that the ping threads watch: PingTimeoutThread reports here when the
 * request did not finish in time.
 */
class PingReporter {
    private volatile boolean timedOut;

    void reportTimeout() {
        timedOut = true;
    }

}
