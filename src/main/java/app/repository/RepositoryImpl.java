/*
 * Implements SceneContentDao over a PracticeDatabase, creating at construction a SyncTask and a
 * CacheTask that each get this repository and the database.
 */
package app.repository;

import app.practice.PracticeDatabase;

import app.shared.CacheTask;
import app.shared.SyncTask;

public final class RepositoryImpl implements SceneContentDao {
    public final PracticeDatabase database;
    public final SyncTask syncTask;
    public final CacheTask cacheTask;

    public RepositoryImpl(PracticeDatabase practiceDatabase) {
        this.database = practiceDatabase;
        this.syncTask = new SyncTask(this, practiceDatabase, 26);
        this.cacheTask = new CacheTask(this, practiceDatabase, 4);
    }
}
