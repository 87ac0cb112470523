/*
 * Writes HTTP requests, responses, error statuses and bodies as JSON events to the info log. It
 * does this only while both static flags, guarded by lock, are true. Each event is one object with
 * a timestamp, an event name, this instance's components list and the params a JsonWritable
 * writes. logLongMessage prints that object in 4000-character chunks between BEGIN and FINISH
 * lines. resetLogging clears both flags. setLoggingEnabled always sets the first flag and sets the
 * second to its argument, so logging stays off until it has been called with true.
 */
package ads.internal.util;

import android.util.JsonWriter;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.StringWriter;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import app.util2.Base64Utils;
import app.util2.SystemClockCounter;
import app.util2.ElapsedCounter;

/** For logging ads results, and requests, etc. */
public final class NetworkDebugLogger {
  public static final int DEFAULT_STATE = 0;

  /**
   * Header names listed here are left out of the headers array.
   */
  private static final Set excludedHeaders = new HashSet<>(Arrays.asList(new String[0]));

  @GuardedBy("lock")
  private static boolean loggingEnabled = DEFAULT_STATE > 0;

  @GuardedBy("lock")
  private static boolean verboseLogging = DEFAULT_STATE > 0;

  private static final Object lock = new Object();

  private static final ElapsedCounter clock = SystemClockCounter.getInstance();

  /**
   * Fixed for the life of the instance. It holds one "network_request_" plus random UUID entry if
   * logging was on when the instance was built, and is empty otherwise. Events from the same
   * instance therefore share that id.
   */
  private final List components;

  public static void resetLogging() {
    synchronized (lock) {
      loggingEnabled = false;
      verboseLogging = false;
      AdLog.warn("Ad debug logging enablement is out of date.");
    }
  }

  public static boolean isLoggingEnabled() {
    synchronized (lock) {
      return loggingEnabled && verboseLogging;
    }
  }

  public static boolean isLoggingFlagSet() {
    synchronized (lock) {
      return loggingEnabled;
    }
  }

  public static void setLoggingEnabled(boolean enabled) {
    synchronized (lock) {
      loggingEnabled = true;
      verboseLogging = enabled;
    }
  }

  public NetworkDebugLogger(@Nullable String adString) {
    // The adString argument is not read.
    this.components =
        isLoggingEnabled()
            ? Arrays.asList("network_request_" + UUID.randomUUID().toString())
            : new ArrayList();
  }

  public final void logNetworkRequest(HttpURLConnection connection, @Nullable byte[] body) {
    if (!isLoggingEnabled()) {
      return;
    }
    // The request properties are copied into a new map, so the lambda built in writeNetworkRequest
    // works on that copy.
    Map headers =
        connection.getRequestProperties() == null
            ? null
            : new HashMap<>(connection.getRequestProperties());
    String uri = new String(connection.getURL().toString());
    String verb = new String(connection.getRequestMethod());
    writeNetworkRequest(uri, verb, headers, body);
  }

  public final void logNetworkRequest(
      String url, String method, @Nullable Map headers, @Nullable byte[] body) {
    if (isLoggingEnabled()) {
      writeNetworkRequest(url, method, headers, body);
    }
  }

  public final void logNetworkResponse(HttpURLConnection connection, int responseCode) {
    if (!isLoggingEnabled()) {
      return;
    }
    Map<String, List<String>> headerFields = connection.getHeaderFields();
    Map headers = headerFields == null ? null : new HashMap<>(connection.getHeaderFields());
    writeNetworkResponse(headers, responseCode);
    // Any status outside 200 to 299, such as 199, 302 or 404, also emits an onNetworkRequestError
    // event after the response event.
    if (responseCode < 200 || responseCode >= 300) {
      String errorMsg = null;
      try {
        errorMsg = connection.getResponseMessage();
      } catch (IOException e) {
        // The error event is still written, with a null message.
        AdLog.warn("Can not get error message from error HttpURLConnection\n" + e.getMessage());
      }
      writeNetworkRequestError(errorMsg);
    }
  }

  public final void logNetworkResponse(@Nullable Map headers, int responseCode) {
    if (!isLoggingEnabled()) {
      return;
    }
    writeNetworkResponse(headers, responseCode);
    if (responseCode < 200 || responseCode >= 300) {
      writeNetworkRequestError(null);
    }
  }

  public final void logNetworkResponseBody(byte[] body) {
    logEvent("onNetworkResponseBody", new AsyncRunner(body));
  }

  public final void logNetworkResponseBody(@Nullable String body) {
    if (!isLoggingEnabled() || body == null) {
      return;
    }
    // Uses the platform default charset, and then delegates to the byte[] overload.
    logNetworkResponseBody(body.getBytes());
  }

  private final void writeNetworkRequest(
      String url, String verb, @Nullable Map headers, @Nullable byte[] body) {
    logEvent(
        "onNetworkRequest",
        writer -> {
          writer.name("params").beginObject();
          writer.name("firstline").beginObject();
          writer.name("uri").value(url);
          writer.name("verb").value(verb);
          writer.endObject();
          writeHeaders(writer, headers);
          if (body != null) {
            // The body is logged as a Base64 string, not as raw bytes.
            writer.name("body").value(Base64Utils.encodeToString(body));
          }
          writer.endObject();
        });
  }

  private final void writeNetworkResponse(@Nullable Map headers, int responseCode) {
    logEvent(
        "onNetworkResponse",
        writer -> {
          writer.name("params").beginObject();
          writer.name("firstline").beginObject();
          writer.name("code").value(responseCode);
          writer.endObject();
          writeHeaders(writer, headers);
          writer.endObject();
        });
  }

  private final void writeNetworkRequestError(@Nullable String errorMessage) {
    logEvent("onNetworkRequestError", new ErrorParamsWriter(errorMessage));
  }

  private final void logEvent(String method, JsonWritable writable) {
    StringWriter stringWriter = new StringWriter();
    JsonWriter writer = new JsonWriter(stringWriter);
    try {
      writer.beginObject();
      writer.name("timestamp").value(clock.getStartTime());
      writer.name("event").value(method);
      writer.name("components").beginArray();
      for (String cachingAction : (List<String>) components) {
        writer.value(cachingAction);
      }
      writer.endArray();
      // The writable adds its own "params" member inside the open outer object, so it must leave
      // that object's nesting balanced.
      writable.writeJson(writer);
      writer.endObject();
      writer.flush();
      writer.close();
    } catch (IOException e) {
      // Whatever was written before the failure is still logged below.
      AdLog.errorWithCause("unable to log", e);
    }
    logLongMessage(stringWriter.toString());
  }

  /**
   * Static and synchronized, so the chunks of two events never interleave with each other.
   * Example: a 9000-character string is sent as chunks starting at offsets 0, 4000 and 8000, of
   * 4000, 4000 and 1000 characters.
   */
  private static synchronized void logLongMessage(String str) {
    AdLog.info("GMA Debug BEGIN");
    for (int offset = 0; offset < str.length(); offset += 4000) {
      AdLog.info("GMA Debug CONTENT " + str.substring(offset, Math.min(4000 + offset, str.length())));
    }
    AdLog.info("GMA Debug FINISH");
  }

  private static void writeHeaders(JsonWriter parent, @Nullable Map headers) throws IOException {
    // A null map leaves out the "headers" member entirely, rather than writing an empty array.
    if (headers == null) {
      return;
    }
    parent.name("headers").beginArray();
    for (Map.Entry header : ((Map<String, Object>) headers).entrySet()) {
      String key = (String) header.getKey();
      if (excludedHeaders.contains(key)) {
        continue;
      }
      // A List value produces one name/value object per element. So a header with two values
      // appears twice under the same name.
      if (header.getValue() instanceof List) {
        for (String value : (List<String>) header.getValue()) {
          parent.beginObject();
          parent.name("name").value(key);
          parent.name("value").value(value);
          parent.endObject();
        }
        continue;
      }
      if (!(header.getValue() instanceof String)) {
        AdLog.error("Connection headers should be either Map<String, String> or Map<String, List<String>>");
        // Stops the loop, so later headers are not written. The array is still closed below, which
        // keeps the JSON well formed.
        break;
      }
      parent.beginObject();
      parent.name("name").value(key);
      parent.name("value").value((String) header.getValue());
      parent.endObject();
    }
    parent.endArray();
  }
}
