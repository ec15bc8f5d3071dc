/*
 * Keeps the database that SceneQueryCallable queries, plus an InvalidationTracker built from this
 * object, that database and 10.
 */
package app.scenes;

import app.practice.AppDatabase;

import app.shared.InvalidationTracker;

public final class SceneDao {

    public final AppDatabase database;
    public final InvalidationTracker invalidationTracker;

    public SceneDao(AppDatabase database) {
        this.database = database;
        this.invalidationTracker = new InvalidationTracker(this, database, 10);
    }
}
