package ads.view;

/** An image asset of a native ad. */
public abstract class NativeImage {
}
