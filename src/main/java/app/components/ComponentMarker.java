package app.components;

/**
 * Declares no methods; only its type is used when building a component.
 */
public interface ComponentMarker {
    // Only here for Component building
}
