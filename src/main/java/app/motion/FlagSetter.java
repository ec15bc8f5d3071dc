/*
 * Forwards an int to ComposeHelpers.submitWithInts together with the stored preferences and the
 * constant 24.
 */
package app.motion;

import app.cache.AppPreferences;

import app.ui9.ComposeHelpers;

public final class FlagSetter {
    public final AppPreferences target;

    public final void setFlags(int i) {
        ComposeHelpers.submitWithInts(this.target, i, 24);
    }

    public FlagSetter(AppPreferences appPreferences) {
        this.target = appPreferences;
    }

}
