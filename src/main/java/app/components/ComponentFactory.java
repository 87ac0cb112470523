/*
 * Builds a component from an anonymous ComponentMarker instance registered under the
 * ComponentMarker type.
 */
package app.components;

import com.google.firebase.components.OooO0OO_2;

public class ComponentFactory {
    public static OooO0OO_2<?> component() {
        return OooO0OO_2.OooOO0o(new ComponentMarker() {}, ComponentMarker.class);
    }
}
