package ads.ping;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import ads.internal.util.AdLog;

/** Sends one ping: a GET to the URL whose answer is not read. */
final class PingSender {
    private PingSender() {
    }

    static void send(String url) {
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
