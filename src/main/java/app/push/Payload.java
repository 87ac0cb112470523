/*
 * Holds a name, a timestamp and an integer paired with a byte array.
 */
package app.push;

import android.util.Pair;

public class Payload {
    public Pair<Integer, byte[]> encoded;
    public String name;
    public long timestamp;
}
