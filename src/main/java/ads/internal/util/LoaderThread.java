package ads.internal.util;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/** Pings one URL with a GET on its own thread; the answer's body is not read. */
final class LoaderThread extends Thread {

    private final MessageRouter router;
    private final String url;

    LoaderThread(MessageRouter router, String url) {
        this.router = router;
        this.url = url;
    }

    @Override
    public final void run() {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                AdLog.warn("Received non-success response code " + code + " from pinging URL: " + url);
            }
        } catch (IOException | RuntimeException e) {
            AdLog.warn("Error while pinging URL: " + url + ". " + e.getMessage());
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
