package videowidget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.ImageView;

/**
 * The companion image shown over a video ad until its playback starts.
 */
@SuppressLint("AppCompatCustomView")
public class CompanionView extends ImageView {

    public CompanionView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
        setVisibility(GONE);
    }
}
