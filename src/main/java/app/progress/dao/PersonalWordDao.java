/*
 * Holds insert, delete and update adapters for personal word rows; they are built in the
 * constructor and PersonalWordSaveCallable reads them. getById binds the id into a one-parameter
 * query and passes it to LifecycleHelper.execute with a new cancellation signal and the caller's
 * continuation. The callable it passes is a BackgroundTask rather than a dedicated query class.
 */
package app.progress.dao;

import kotlin.coroutines.Continuation;
import app.lifecycle.LifecycleHelper;
import com.prinolix.ed.database.AppDatabase;
import androidx.room.RoomSQLiteQuery;
import app.shared.EntityDeletionAdapter;
import app.shared.EntityInsertAdapter;
import app.shared.EntityUpdateAdapter;
import app.tasks.BackgroundTask;

import androidx.room.util.DBUtil;

public final class PersonalWordDao {
    public final EntityDeletionAdapter __deletionAdapterOfPersonalWordEntity;
    public final EntityInsertAdapter __insertionAdapterOfPersonalWordEntity;
    public final EntityUpdateAdapter __updateAdapterOfPersonalWordEntity;
    public final AppDatabase database;

    public PersonalWordDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.__insertionAdapterOfPersonalWordEntity = new EntityInsertAdapter(this, appDatabase, 20);
        this.__deletionAdapterOfPersonalWordEntity = new EntityDeletionAdapter(this, appDatabase, 2);
        this.__updateAdapterOfPersonalWordEntity = new EntityUpdateAdapter(this, appDatabase, 3);
    }

    public final Object getById(int i, Continuation<? super Object> continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from personalwordentity where id = ?", 1);
        query.bindLong(1, i);
        // BackgroundTask receives this dao, the value 28 and the bound query, so turning rows into
        // results happens inside it and not here.
        return LifecycleHelper.execute(this.database, DBUtil.createCancellationSignal(), new BackgroundTask(this, 28, query), continuation);
    }
}
