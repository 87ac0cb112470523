/*
 * Empty interface that every ad event payload type implements.
 */
package ads.callbacks;

public interface AdEventPayload {}
