/*
 * Performs one write of a PersonalWordEntity inside a database transaction and returns Unit for
 * Kotlin callers. caseIndex 0 inserts through the dao's insertion adapter, and any other value
 * deletes through its deletion adapter. The transaction is marked successful only after the write
 * returns, so an exception leaves it unmarked when endTransaction runs and the write is rolled
 * back.
 */
package app.progress.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinolix.ed.database.AppDatabase;
import app.shared.EntityDeletionAdapter;

import com.prinolix.ed.database.progress.model.PersonalWordEntity;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PersonalWordSaveCallable implements Callable {
    public final int caseIndex;
    public final PersonalWordDao dao;
    public final PersonalWordEntity entity;

    public PersonalWordSaveCallable(PersonalWordDao personalWordDao, PersonalWordEntity personalWordEntity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dao = personalWordDao;
        this.entity = personalWordEntity;
    }

    /**
     * Both branches follow the same order: begin, write, setTransactionSuccessful, then
     * endTransaction in finally. Without the success mark, endTransaction would discard the write.
     */
    public final Unit saveEntity() {
        PersonalWordDao personalWordDao;
        PersonalWordEntity personalWordEntity;
        switch (this.caseIndex) {
            case 0:
                personalWordDao = this.dao;
                AppDatabase appDatabase = personalWordDao.database;
                appDatabase.beginTransaction();
                try {
                    personalWordEntity = this.entity;
                    personalWordDao.__insertionAdapterOfPersonalWordEntity.insert(personalWordEntity);
                    appDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase.endTransaction();
                }
            default:
                personalWordDao = this.dao;
                AppDatabase appDatabase2 = personalWordDao.database;
                appDatabase2.beginTransaction();
                try {
                    personalWordEntity = this.entity;
                    EntityDeletionAdapter entityDeletionAdapter = personalWordDao.__deletionAdapterOfPersonalWordEntity;
                    // The statement is acquired from the adapter, bound with the entity and
                    // released in an inner finally, so it goes back even if the delete throws.
                    SupportSQLiteStatement statement = entityDeletionAdapter.acquire();
                    try {
                        entityDeletionAdapter.bind(statement, personalWordEntity);
                        // The affected-row count is not checked. Deleting a row that does not
                        // exist still commits.
                        statement.executeUpdateDelete();
                    } finally {
                        entityDeletionAdapter.release(statement);
                    }
                    appDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase2.endTransaction();
                }
        }
    }

    @Override
    public final Object call() {
        // Both cases call saveEntity, which branches on caseIndex itself.
        switch (this.caseIndex) {
            case 0:
                return saveEntity();
            default:
                return saveEntity();
        }
    }
}
