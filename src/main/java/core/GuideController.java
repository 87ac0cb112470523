package core;

/**
 * The controller of a shown guide, as GuideBuilder hands it out (none is shown in this app).
 */
public class GuideController {
}
