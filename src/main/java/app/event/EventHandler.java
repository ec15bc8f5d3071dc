package app.event;

/**
 * Base of the socket event handlers; it holds no state of its own.
 */
public abstract class EventHandler {
}
