/*
 * Wraps one SeasonsRepository, set in the constructor and never reassigned.
 */
package app.model;

import app.reward2.SeasonsRepository;

public final class SettingsHolder {
    public final SeasonsRepository payload;

    public SettingsHolder(SeasonsRepository payload) {
        this.payload = payload;
    }
}
