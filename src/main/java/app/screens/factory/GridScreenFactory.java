/*
 * A shared LogParser subclass whose createEntry returns a new ry.c_2 each call.
 */
package app.screens.factory;

import app.logging.LogParser;

public final class GridScreenFactory extends LogParser {
    @Override
    public final wy.a_2 createEntry() {
        return new ry.c_2();
    }

    public static final GridScreenFactory instance = new GridScreenFactory();
}
