package app.progress.dao;

import app.coroutines.SuspendContinuation;
import app.lifecycle.LifecycleHelper;
import app.practice.AppDatabase;
import app.practice.ImageResource;
import app.shared.EntityInsertAdapter;
import app.shared.EntityUpdateAdapter;

import com.google.android.gms.internal.measurement.QuerySignals;

/**
 * Holds the database, the upsert helper and the update helper for completed quizzes.
 */
public final class CompletedQuizDao {
    public final EntityUpdateAdapter __preparedStmtOfUpdate;
    public final EntityInsertAdapter __upsertionAdapterOfCompletedQuizEntity;
    public final AppDatabase database;

    public CompletedQuizDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.__upsertionAdapterOfCompletedQuizEntity = new EntityInsertAdapter(this, appDatabase, 19);
        this.__preparedStmtOfUpdate = new EntityUpdateAdapter(this, appDatabase, 2);
    }

    /**
     * The query has one placeholder, matching the count of 1 given to acquire. The case 0 callable
     * yields one entity or null and releases the statement afterwards. A fresh statement is
     * therefore needed per call.
     */
    public final Object getByChapterId(int i, SuspendContinuation continuation) {
        ImageResource query = ImageResource.acquire(1, "select * from completedquizentity where chapterId = ?");
        return LifecycleHelper.execute(this.database, QuerySignals.bindAndCreateSignal(query, 1, i), new CompletedQuizQueryCallable(this, query, 0), continuation);
    }
}
