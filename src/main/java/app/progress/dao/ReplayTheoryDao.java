/*
 * Creates, for one database, an upsert adapter and three shared statements for replay theory rows,
 * and exposes them as public fields. ReplayTheoryClearCallable uses the two delete fields. The
 * statement fields correspond to ReplayTheoryDeleteStatement cases 0, 1 and 2.
 */
package app.progress.dao;

import com.prinolix.ed.database.AppDatabase;
import app.shared.EntityDeletionAdapter;
import app.shared.EntityInsertAdapter;

public final class ReplayTheoryDao {
    public final ReplayTheoryDeleteStatement __preparedStmtOfDeleteAll;
    public final ReplayTheoryDeleteStatement __preparedStmtOfDeleteCompleted;
    public final ReplayTheoryDeleteStatement __preparedStmtOfMarkCompleted;
    public final EntityInsertAdapter __upsertionAdapterOfReplayTheoryEntity;
    public final AppDatabase database;

    public ReplayTheoryDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.__upsertionAdapterOfReplayTheoryEntity = new EntityInsertAdapter(this, appDatabase, 21);
        // Built but not stored in any field.
        new EntityDeletionAdapter(this, appDatabase, 3);
        // Despite the class name, case 0 is an UPDATE that sets completed for one theoryId, which
        // is bound at slot 1.
        this.__preparedStmtOfMarkCompleted = new ReplayTheoryDeleteStatement(appDatabase, 0);
        this.__preparedStmtOfDeleteCompleted = new ReplayTheoryDeleteStatement(appDatabase, 1);
        this.__preparedStmtOfDeleteAll = new ReplayTheoryDeleteStatement(appDatabase, 2);
    }
}
