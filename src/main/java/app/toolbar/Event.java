/*
 * Marker interface placing toolbar events under ToolbarEvent; it adds no members.
 */
package app.toolbar;

public interface Event extends ToolbarEvent {
}
