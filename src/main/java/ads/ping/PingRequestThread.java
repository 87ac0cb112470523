/*
 * Runs on its own thread and turns a map of string pairs into query parameters, added after the
 * fixed id parameter of a gen_204 URL. It then hands the finished URL to PingSender.send.
 */
package ads.ping;

import android.net.Uri;

import java.util.Iterator;
import java.util.Map;

final class PingRequestThread extends Thread {
    final private Map original;

    PingRequestThread(PingReporter reporter, Map original) {
        this.original = original;
    }

    @Override
    public final void run()
    {

        Map params = original;
        Uri.Builder builder = Uri.parse("https://pagead2.googlesyndication.com/pagead/gen_204?id=gmob-apps").buildUpon();
        Iterator keys = params.keySet().iterator();
        // Entries are appended in the map's iteration order, so {"a":"1"} gives
        // ...gen_204?id=gmob-apps&a=1. A key or value that is not a String fails the cast with
        // ClassCastException.
        while (keys.hasNext()) {
            String key = (String) keys.next();
            builder.appendQueryParameter(key, (String) params.get(key));
        }
        String url = builder.build().toString();

        PingSender.send(url);
    }
}
