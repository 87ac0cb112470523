/*
 * Reads one query parameter from a URL string. extractQuery isolates the query text, parseQuery
 * splits it into a name-to-value map, and getParam looks up one name. getParam returns a non-null
 * string on every path.
 */
package app.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class UrlParamUtil {
    private static Map<String, String> parseQuery(String url) {
        Map<String, String> params = new HashMap<>();
        String query = extractQuery(url);
        if (query == null) {
            return params;
        }

        String[] args = query.split("[&]");

        // For "a=1&b&&c=2=3" the map is a→"1", b→"", c→"2". Empty segments are skipped, text after
        // a second '=' is dropped, and a repeated name keeps its last value.
        for (String param : args) {
            String[] items = param.split("[=]");
            if (items.length > 1) {
                params.put(items[0], items[1]);
            } else if (!"".equals(items[0])) {
                params.put(items[0], "");
            }
        }

        return params;
    }

    public static String getParam(String paramName, String url) {
        String param = "";
        if (TextUtils.isEmpty(paramName) || TextUtils.isEmpty(url)) {
            return param;
        }


        Map<String, String> params = parseQuery(url);
        if (params == null || params.isEmpty()) {
            return param;
        }

        // A missing name and an empty value both end up as "".
        param = params.get(paramName);
        if (TextUtils.isEmpty(param)) {
            return "";
        }

        return param;
    }

    private static String extractQuery(String url) {
        url = url.trim();
        if (url != null && url.length() > 1) {
            // The query is the text between the first and second '?', ending before any '#'.
            // A URL without '?' yields null.
            String[] args = url.split("[?]");
            // A URL ending in '?' splits into one element, because split drops trailing empty
            // strings, so it also yields null.
            if (args != null && args.length > 1) {
                String query = args[1];
                if (query != null) {
                    int hash = query.indexOf('#');
                    return hash >= 0 ? query.substring(0, hash) : query;
                }
            }
        }
        return null;
    }
}
