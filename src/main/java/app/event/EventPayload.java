package app.event;

/**
 * Data handed on with a delivered event.
 */
public interface EventPayload {
}
