/*
 * A shared LogParser subclass whose createEntry returns a new ry.a_2 each call.
 */
package app.screens.factory;

import app.logging.LogParser;

public final class ListScreenFactory extends LogParser {
    @Override
    public final wy.a_2 createEntry() {
        return new ry.a_2();
    }

    public static final ListScreenFactory instance = new ListScreenFactory();
}
