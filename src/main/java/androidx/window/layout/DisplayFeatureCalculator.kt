package androidx.window.layout

/**
 * Calculator type that a [WindowLayoutDecorator] can wrap.
 */
public interface DisplayFeatureCalculator {}
