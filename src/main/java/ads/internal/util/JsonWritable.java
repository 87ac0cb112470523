package ads.internal.util;

import android.util.JsonWriter;

import java.io.IOException;

/** Writes its own fields into the debug log's JSON event. */
public interface JsonWritable {
    void writeJson(JsonWriter writer) throws IOException;
}
