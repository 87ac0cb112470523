package transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Page transformers for the promo banner. DEFAULT keeps the pager's own slide.
 */
public class BannerTransformer {

    public static final Class<? extends ViewPager.PageTransformer> DEFAULT = Default.class;

    public static class Default implements ViewPager.PageTransformer {
        @Override
        public void transformPage(@NonNull View page, float position) {
        }
    }
}
