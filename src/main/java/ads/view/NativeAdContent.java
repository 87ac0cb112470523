/*
 * Deprecated abstract type whose subclasses must supply a non-null list of NativeImage objects and
 * non-null text.
 */
package ads.view;

import androidx.annotation.NonNull;

import java.util.List;

@Deprecated
public abstract class NativeAdContent {
    @NonNull
    public abstract List<NativeImage> getImages();

    @NonNull
    public abstract CharSequence getText();
}
