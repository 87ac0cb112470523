/*
 * Deprecated extension of ViewProvider: an implementer that supplies a View also reports a
 * readiness flag through isReady.
 */
package ads.mediation.adapter;

@Deprecated
public interface LoadableView extends ViewProvider {
    boolean isReady();
}
