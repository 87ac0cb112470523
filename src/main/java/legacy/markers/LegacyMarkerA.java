/*
 * Empty deprecated marker interface with no members to implement.
 */
package legacy.markers;

@Deprecated()
public interface LegacyMarkerA {
}
