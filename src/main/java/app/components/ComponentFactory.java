package app.components;

import com.google.firebase.components.Component;

public class ComponentFactory {
    /**
     * Builds a new Component on every call; nothing is cached here.
     */
    public static Component<?> component() {
        return Component.OooOO0o(new ComponentMarker() {}, ComponentMarker.class);
    }
}
