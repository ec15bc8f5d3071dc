/*
 * A shared LogParser subclass whose createEntry returns a new ry.d_2 on every call.
 */
package app.screens.factory;

import app.logging.LogParser;

import ry.d_2;

public final class DetailScreenFactory extends LogParser {
    @Override
    public final wy.a_2 createEntry() {
        return new d_2();
    }

    public static final DetailScreenFactory instance = new DetailScreenFactory();
}
