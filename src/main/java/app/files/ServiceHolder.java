package app.files;

import app.system.AppEnvironment;

/**
 * Wraps an AppEnvironment so other components can reach it as one field.
 */
public final class ServiceHolder {
    public final AppEnvironment context;

    public ServiceHolder(AppEnvironment context) {
        this.context = context;
    }
}
