/*
 * Keeps a single AppEnvironment reference, assigned in the constructor and never reassigned.
 */
package app.holder;

import app.system.AppEnvironment;

public final class ServiceHolder {
    public ServiceHolder(AppEnvironment appService) {
        this.service = appService;
    }

    public final AppEnvironment service;
}
