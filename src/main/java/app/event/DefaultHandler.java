/*
 * Exposes one shared DefaultHandler, an EventHandler adding no members.
 */
package app.event;

public final class DefaultHandler extends EventHandler {

    public static final DefaultHandler instance = new DefaultHandler();
}
