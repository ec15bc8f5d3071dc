package app.progress.dao;

import app.coroutines.SuspendContinuation;
import app.lifecycle.LifecycleHelper;
import app.practice.AppDatabase;
import app.practice.ImageResource;
import app.shared.EntityInsertAdapter;
import app.shared.EntityUpdateAdapter;

import com.google.android.gms.internal.measurement.QuerySignals;

/**
 * Holds the database, the upsert helper and the update helper for completed final quizzes.
 */
public final class CompletedJaltaLorDao {
    public final EntityUpdateAdapter __preparedStmtOfUpdate;
    public final EntityInsertAdapter __upsertionAdapterOfCompletedJaltaLorEntity;
    public final AppDatabase database;

    public CompletedJaltaLorDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.__upsertionAdapterOfCompletedJaltaLorEntity = new EntityInsertAdapter(this, appDatabase, 18);
        this.__preparedStmtOfUpdate = new EntityUpdateAdapter(this, appDatabase, 1);
    }

    /**
     * The 1 passed to acquire matches the single ? in the SQL. The case 0 callable returns one
     * entity or null and releases this statement after its only run. A new statement is therefore
     * acquired on every call.
     */
    public final Object getByJaltaLorId(int i, SuspendContinuation continuation) {
        ImageResource query = ImageResource.acquire(1, "select * from completedfinalquizentity where jaltaLorId = ?");
        return LifecycleHelper.execute(this.database, QuerySignals.bindAndCreateSignal(query, 1, i), new CompletedJaltaLorQueryCallable(this, query, 0), continuation);
    }
}
