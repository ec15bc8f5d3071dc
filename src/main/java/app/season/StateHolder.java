/*
 * Holds a practice repository and a StateBinder built from this holder, that repository and 11.
 * repository is assigned first, so it is already set when this is handed to the binder.
 */
package app.season;

import app.practice.PracticeRepository;
import app.shared.StateBinder;

public final class StateHolder {
    public final PracticeRepository repository;
    public final StateBinder binder;
    public StateHolder(PracticeRepository repo) {
        this.repository = repo;
        this.binder = new StateBinder(this, repo, 11);
    }
}
