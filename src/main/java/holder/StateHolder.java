/*
 * Wraps one ExchangeCoinsRepository, set once at construction and exposed as the final progress
 * field.
 */
package holder;

import app.energy3.ExchangeCoinsRepository;

public final class StateHolder {

    public final ExchangeCoinsRepository progress;

    public StateHolder(ExchangeCoinsRepository progress) {
        this.progress = progress;
    }
}
