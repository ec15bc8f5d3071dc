/*
 * Holds an upsert adapter and an update statement for completed quiz rows, and looks up one row by
 * chapterId. The lookup binds the id into a one-parameter query and passes a case 0
 * CompletedQuizQueryCallable, a fresh cancellation signal and the caller's continuation to
 * LifecycleHelper.execute.
 */
package app.progress.dao;

import kotlin.coroutines.Continuation;
import app.lifecycle.LifecycleHelper;
import com.prinolix.ed.database.AppDatabase;
import androidx.room.RoomSQLiteQuery;
import app.shared.EntityInsertAdapter;
import app.shared.EntityUpdateAdapter;

import androidx.room.util.DBUtil;

public final class CompletedQuizDao {
    public final EntityUpdateAdapter __preparedStmtOfUpdate;
    public final EntityInsertAdapter __upsertionAdapterOfCompletedQuizEntity;
    public final AppDatabase database;

    public CompletedQuizDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.__upsertionAdapterOfCompletedQuizEntity = new EntityInsertAdapter(this, appDatabase, 19);
        this.__preparedStmtOfUpdate = new EntityUpdateAdapter(this, appDatabase, 2);
    }

    public final Object getByChapterId(int i, Continuation<? super Object> continuation) {
        // The second argument to acquire is the number of placeholders, and it must match the
        // single ? that is bound at slot 1.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from completedquizentity where chapterId = ?", 1);
        query.bindLong(1, i);
        return LifecycleHelper.execute(this.database, DBUtil.createCancellationSignal(), new CompletedQuizQueryCallable(this, query, 0), continuation);
    }
}
