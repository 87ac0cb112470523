package transport;

import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.LowLevelHttpRequest;
import com.google.api.client.http.LowLevelHttpResponse;
import com.google.api.client.util.StreamingContent;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * HTTP transport of the Google API clients over HttpURLConnection. When the system property
 * drive.root.url is set (e.g. http://127.0.0.1:8090/), requests to https://www.googleapis.com/ go
 * to that root instead.
 */
public class AppHttpTransport extends HttpTransport {
    public static final String ROOT_URL_PROPERTY = "drive.root.url";
    private static final String GOOGLE_APIS = "https://www.googleapis.com/";
    private static final List<String> METHODS = Arrays.asList("DELETE", "GET", "HEAD", "OPTIONS", "POST", "PUT", "TRACE");

    @Override
    public boolean supportsMethod(String method) {
        return METHODS.contains(method);
    }

    @Override
    protected LowLevelHttpRequest buildRequest(String method, String url) throws IOException {
        String root = System.getProperty(ROOT_URL_PROPERTY);
        if (root != null && !root.isEmpty() && url.startsWith(GOOGLE_APIS)) {
            url = (root.endsWith("/") ? root : root + "/") + url.substring(GOOGLE_APIS.length());
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setInstanceFollowRedirects(false);
        return new Request(connection);
    }

    private static final class Request extends LowLevelHttpRequest {
        private final HttpURLConnection connection;

        Request(HttpURLConnection connection) {
            this.connection = connection;
        }

        @Override
        public void addHeader(String name, String value) {
            connection.addRequestProperty(name, value);
        }

        @Override
        public void setTimeout(int connectTimeout, int readTimeout) {
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);
        }

        @Override
        public LowLevelHttpResponse execute() throws IOException {
            StreamingContent content = getStreamingContent();
            String method = connection.getRequestMethod();
            if (content != null) {
                if (getContentType() != null) {
                    addHeader("Content-Type", getContentType());
                }
                if (getContentEncoding() != null) {
                    addHeader("Content-Encoding", getContentEncoding());
                }
                long length = getContentLength();
                if (length >= 0) {
                    connection.setFixedLengthStreamingMode(length);
                } else {
                    connection.setChunkedStreamingMode(0);
                }
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    content.writeTo(out);
                }
            } else if ("POST".equals(method) || "PUT".equals(method)) {
                connection.setDoOutput(true);
                connection.setFixedLengthStreamingMode(0);
                connection.getOutputStream().close();
            }
            return new Response(connection);
        }
    }

    private static final class Response extends LowLevelHttpResponse {
        private final HttpURLConnection connection;
        private final int statusCode;
        private final List<String> names = new ArrayList<>();
        private final List<String> values = new ArrayList<>();

        Response(HttpURLConnection connection) throws IOException {
            this.connection = connection;
            this.statusCode = connection.getResponseCode();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null) {
                    for (String value : header.getValue()) {
                        names.add(header.getKey());
                        values.add(value);
                    }
                }
            }
        }

        @Override
        public InputStream getContent() throws IOException {
            return statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
        }

        @Override
        public String getContentEncoding() {
            return connection.getContentEncoding();
        }

        @Override
        public long getContentLength() {
            return connection.getContentLengthLong();
        }

        @Override
        public String getContentType() {
            return connection.getContentType();
        }

        @Override
        public String getStatusLine() {
            return connection.getHeaderField(0);
        }

        @Override
        public int getStatusCode() {
            return statusCode;
        }

        @Override
        public String getReasonPhrase() throws IOException {
            return connection.getResponseMessage();
        }

        @Override
        public int getHeaderCount() {
            return names.size();
        }

        @Override
        public String getHeaderName(int index) {
            return names.get(index);
        }

        @Override
        public String getHeaderValue(int index) {
            return values.get(index);
        }

        @Override
        public void disconnect() {
            connection.disconnect();
        }
    }
}
