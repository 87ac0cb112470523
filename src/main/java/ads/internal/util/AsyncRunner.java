package ads.internal.util;

import android.util.JsonWriter;

import java.io.IOException;

import app.util2.Base64Utils;

/** Writes a network response body, Base64-encoded, as the event's params. */
final class AsyncRunner implements JsonWritable {

    private final byte[] body;

    AsyncRunner(byte[] body) {
        this.body = body;
    }

    @Override
    public final void writeJson(JsonWriter writer) throws IOException {
        writer.name("params").beginObject();
        writer.name("body").value(Base64Utils.encodeToString(body));
        writer.endObject();
    }
}
