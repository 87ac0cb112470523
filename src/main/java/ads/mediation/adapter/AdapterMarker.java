/*
 * Empty marker interface that tags an implementing class without adding any methods.
 */
package ads.mediation.adapter;

public interface AdapterMarker {
}
