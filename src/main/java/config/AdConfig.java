package config;

/**
 * Settings the ad manager's helpers are built with.
 */
public class AdConfig {
}
