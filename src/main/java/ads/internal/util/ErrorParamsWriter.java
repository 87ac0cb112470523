/*
 * Serializes an optional error description as a nested JSON object under the key "params". Because
 * it calls writer.name, the caller must already have an enclosing JSON object open on the writer.
 */
package ads.internal.util;

import android.util.JsonWriter;

import java.io.IOException;

public final class ErrorParamsWriter implements JsonWritable {
    public final String errorDescription;

    @Override
    public final void writeJson(JsonWriter writer) throws IOException {
        int state = NetworkDebugLogger.DEFAULT_STATE;
        writer.name("params").beginObject();
        String s = errorDescription;
        // A null description still writes the key, producing {"params":{}}, rather than leaving
        // "params" out.
        if (s != null) {
            writer.name("error_description").value(s);
        }
        writer.endObject();
    }

    public ErrorParamsWriter(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
