package app.progress.dao;

import app.coroutines.SuspendContinuation;
import app.lifecycle.LifecycleHelper;
import app.practice.AppDatabase;
import app.practice.ImageResource;
import app.shared.EntityDeletionAdapter;
import app.shared.EntityInsertAdapter;
import app.shared.EntityUpdateAdapter;
import app.tasks.BackgroundTask;

import com.google.android.gms.internal.measurement.QuerySignals;

/**
 * Holds the database and the insert, delete and update helpers for personal words.
 */
public final class PersonalWordDao {
    public final EntityDeletionAdapter __deletionAdapterOfPersonalWordEntity;
    public final EntityInsertAdapter __insertionAdapterOfPersonalWordEntity;
    public final EntityUpdateAdapter __updateAdapterOfPersonalWordEntity;
    public final AppDatabase database;

    /**
     * PersonalWordSaveCallable uses the insertion adapter for case 0 and the deletion adapter for
     * any other value.
     */
    public PersonalWordDao(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.__insertionAdapterOfPersonalWordEntity = new EntityInsertAdapter(this, appDatabase, 20);
        this.__deletionAdapterOfPersonalWordEntity = new EntityDeletionAdapter(this, appDatabase, 2);
        this.__updateAdapterOfPersonalWordEntity = new EntityUpdateAdapter(this, appDatabase, 3);
    }

    /**
     * The 1 passed to acquire matches the single id placeholder. The lookup runs on the database
     * through LifecycleHelper.execute, with the given continuation.
     */
    public final Object getById(int i, SuspendContinuation continuation) {
        ImageResource query = ImageResource.acquire(1, "select * from personalwordentity where id = ?");
        return LifecycleHelper.execute(this.database, QuerySignals.bindAndCreateSignal(query, 1, i), new BackgroundTask(this, 28, query), continuation);
    }
}
