package core;

/**
 * The overlay drawn around a highlight, as HighLightOptions holds it.
 */
public class HighlightOverlay {
}
