/*
 * Shared single instance of a BaseHandler subclass declaring no members of its own.
 */
package app.longtext;

public final class DefaultHandler extends BaseHandler {

    public static final DefaultHandler instance = new DefaultHandler();
}
