/*
 * Keeps a single SubscriptionStatusRepository, fixed at construction, in a public final field.
 */
package app.holder2;

import app.subscription.SubscriptionStatusRepository;

public final class ConfigHolder {
    public final SubscriptionStatusRepository config;

    public ConfigHolder(SubscriptionStatusRepository config) {
        this.config = config;
    }
}
