/*
 * Runs one of the dao's parameterless replay theory deletes in a transaction and returns Unit.
 * caseIndex 0 uses the delete-all statement, and any other value uses the statement that removes
 * rows whose completed is 1. The statement is acquired before the transaction begins and released
 * in the outer finally, after endTransaction. That way it is returned whether the delete or the
 * commit fails.
 */
package app.progress.dao;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinolix.ed.database.AppDatabase;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class ReplayTheoryClearCallable implements Callable {
    public final int caseIndex;
    public final ReplayTheoryDao dao;

    public ReplayTheoryClearCallable(ReplayTheoryDao replayTheoryDao, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dao = replayTheoryDao;
    }

    public final Unit clearAll() {
        ReplayTheoryDao replayTheoryDao;
        ReplayTheoryDeleteStatement replayTheoryDeleteStatement;
        AppDatabase appDatabase;
        SupportSQLiteStatement statement;
        switch (this.caseIndex) {
            case 0:
                replayTheoryDao = this.dao;
                replayTheoryDeleteStatement = replayTheoryDao.__preparedStmtOfDeleteAll;
                appDatabase = replayTheoryDao.database;
                // Nothing is bound because neither statement used here has a ? placeholder.
                statement = replayTheoryDeleteStatement.acquire();
                try {
                    appDatabase.beginTransaction();
                    try {
                        // The deleted-row count returned here is ignored, and removing zero rows
                        // is a normal result.
                        statement.executeUpdateDelete();
                        appDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    replayTheoryDeleteStatement.release(statement);
                }
            default:
                replayTheoryDao = this.dao;
                // This statement comes from case 1 of ReplayTheoryDeleteStatement, so only rows
                // with completed == 1 are removed.
                replayTheoryDeleteStatement = replayTheoryDao.__preparedStmtOfDeleteCompleted;
                appDatabase = replayTheoryDao.database;
                statement = replayTheoryDeleteStatement.acquire();
                try {
                    appDatabase.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        appDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        appDatabase.endTransaction();
                    }
                } finally {
                    replayTheoryDeleteStatement.release(statement);
                }
        }
    }

    @Override
    public final Object call() {
        // Both branches go to clearAll, which does its own branching on caseIndex.
        switch (this.caseIndex) {
            case 0:
                return clearAll();
            default:
                return clearAll();
        }
    }
}
