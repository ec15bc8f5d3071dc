/*
 * Builds, for one database, the adventure progress insert adapter and the unfiltered delete
 * statement, exposing them through public fields. AdventureProgressQueryCallable reads only the
 * database field.
 */
package app.progress.dao;

import com.prinolix.ed.database.AppDatabase;
import app.shared.EntityDeletionAdapter;
import app.shared.EntityInsertAdapter;

public final class AdventureProgressDaoImpl {
    public final AdventureProgressDeleteStatement __preparedStmtOfDeleteAll;
    public final EntityInsertAdapter __insertionAdapterOfAdventureProgressEntity;
    public final AppDatabase database;

    public AdventureProgressDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.__insertionAdapterOfAdventureProgressEntity = new EntityInsertAdapter(this, appDatabase, 17);
        // These two objects are constructed and then dropped. No field keeps a reference to either
        // of them.
        new EntityDeletionAdapter(this, appDatabase, 1);
        new AdventureProgressDeleteStatement(appDatabase, 0);
        // Case 1 falls to the unfiltered delete in AdventureProgressDeleteStatement, not the
        // per-sceneId one.
        this.__preparedStmtOfDeleteAll = new AdventureProgressDeleteStatement(appDatabase, 1);
    }
}
