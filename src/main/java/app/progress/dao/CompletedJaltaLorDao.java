/*
 * Holds an upsert adapter and an update statement for completed rows, and offers a coroutine-style
 * lookup by jaltaLorId. The lookup binds the id into a one-parameter query and hands a single-row
 * callable, a fresh cancellation signal and the caller's continuation to LifecycleHelper.execute.
 */
package app.progress.dao;

import kotlin.coroutines.Continuation;
import app.lifecycle.LifecycleHelper;
import com.prinolix.ed.database.AppDatabase;
import androidx.room.RoomSQLiteQuery;
import app.shared.EntityInsertAdapter;
import app.shared.EntityUpdateAdapter;

import androidx.room.util.DBUtil;

public final class CompletedJaltaLorDao {
    public final EntityUpdateAdapter __preparedStmtOfUpdate;
    public final EntityInsertAdapter __upsertionAdapterOfCompletedJaltaLorEntity;
    public final AppDatabase database;

    public CompletedJaltaLorDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.__upsertionAdapterOfCompletedJaltaLorEntity = new EntityInsertAdapter(this, appDatabase, 18);
        this.__preparedStmtOfUpdate = new EntityUpdateAdapter(this, appDatabase, 1);
    }

    public final Object getByJaltaLorId(int i, Continuation<? super Object> continuation) {
        // The query reads the table completedfinalquizentity, and its single placeholder is bind
        // slot 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from completedfinalquizentity where jaltaLorId = ?", 1);
        query.bindLong(1, i);
        // Case 0 returns the first matching row or null and releases the query after the read, so
        // the query is not reused.
        return LifecycleHelper.execute(this.database, DBUtil.createCancellationSignal(), new CompletedJaltaLorQueryCallable(this, query, 0), continuation);
    }
}
