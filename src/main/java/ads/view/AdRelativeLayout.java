/*
 * Deprecated RelativeLayout that only forwards its Context to the RelativeLayout constructor.
 */
package ads.view;

import android.content.Context;
import android.widget.RelativeLayout;

@Deprecated
public final class AdRelativeLayout extends RelativeLayout {
    public AdRelativeLayout(Context context) {
        super(context);
    }
}
