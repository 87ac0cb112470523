// Stand-in for androidx.window's DisplayFeature (the library is not used): a physical feature of
// the display, such as a fold or hinge, listed in a WindowLayoutInfo.
package androidx.window.layout;

public interface DisplayFeature {
}
