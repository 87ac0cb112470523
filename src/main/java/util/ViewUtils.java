package util;

import android.graphics.Rect;
import android.view.View;

public class ViewUtils {

    /**
     * The bounds of child in the coordinates of parent, an ancestor of child (or the window when it is not).
     */
    public static Rect getLocationInView(View parent, View child) {
        Rect result = new Rect();
        int[] at = new int[2];
        int[] origin = new int[2];
        child.getLocationInWindow(at);
        parent.getLocationInWindow(origin);
        result.left = at[0] - origin[0];
        result.top = at[1] - origin[1];
        result.right = result.left + child.getWidth();
        result.bottom = result.top + child.getHeight();
        return result;
    }
}
