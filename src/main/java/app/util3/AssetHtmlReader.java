/*
 * Loads a text asset and turns it into simple HTML: every line is followed by a <br> tag. The part
 * of a line from its first "http" to the end becomes an anchor whose link and visible text are
 * that tail. Any failure, such as a missing asset, is printed and null is returned.
 */
package app.util3;

import android.content.Context;

import java.io.BufferedReader;
import java.io.InputStreamReader;

public class AssetHtmlReader {

    public static String readAssetAsHtml(Context context, String name) {
        try (InputStreamReader inputReader = new InputStreamReader(context.getResources().getAssets().open(name));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            StringBuilder builder = new StringBuilder();
            while ((line = bufReader.readLine()) != null) {
                if (line.contains("http")) {
                    String prefix = line.substring(0, line.indexOf("http"));
                    String url = line.substring(line.indexOf("http"));
                    builder.append(prefix);
                    builder.append("<a href=" + '\"' + url + '\"' + "> " + url + "</a>");
                } else
                    builder.append(line);
                builder.append("<br>");
            }

            return builder.toString();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
