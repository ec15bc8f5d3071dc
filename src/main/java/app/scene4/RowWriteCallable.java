/*
 * Runs one single-parameter write statement inside a transaction and returns `Unit`. Kinds 0, 1
 * and 2 treat `target` as a `SceneContentDao` and use its `deleteScene`, `deleteWords` or
 * `deleteTheories` statement; any other kind treats `target` as a `ReplayTheoryDao` and uses its
 * mark-completed statement. Each branch follows the same steps: acquire the shared statement, bind
 * `sceneId`, begin a transaction, execute, mark it successful, end it, and release the statement.
 * A `target` of the wrong type for the kind fails with a `ClassCastException`.
 */
package app.scene4;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import kotlin.Unit;

import app.progress.dao.ReplayTheoryDao;

public final class RowWriteCallable implements Callable {
    public final int kind;
    /**
     * Its type is fixed by `kind`: a `SceneContentDao` for 0 to 2, a `ReplayTheoryDao` otherwise.
     */
    public final Object target;
    /**
     * The only bound value. For kinds 1 and 2 the SQL compares it with `sceneContentId`, not with
     * `sceneId`.
     */
    public final int sceneId;

    public RowWriteCallable(int sceneId, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.sceneId = sceneId;
    }

    /**
     * Acquires from the shared statement and releases back to that same object in the outer
     * `finally`; if a statement were not released, its holder could not hand out the same prepared
     * statement again.
     */
    public final Unit executeUpdate() {
        int i = this.kind;
        int sceneId = this.sceneId;
        Object target = this.target;
        switch (i) {
            case 0:
                SceneContentDao dao = (SceneContentDao) target;
                SharedSQLiteStatement deleteScene = dao.deleteScene;
                SharedSQLiteStatement releaseDeleteScene = dao.deleteScene;
                SupportSQLiteStatement statement = deleteScene.acquire();
                // Binding happens before the transaction starts; if it throws, nothing has been
                // acquired beyond the statement itself.
                statement.bindLong(1, sceneId);
                // The outer `try` makes sure the statement is released even if `beginTransaction`
                // or the execute step throws.
                try {
                    ((SceneContentDao) target).database.beginTransaction();
                    try {
                        // Returns the number of affected rows, which is ignored here; deleting
                        // zero rows is not treated as an error.
                        statement.executeUpdateDelete();
                        ((SceneContentDao) target).database.setTransactionSuccessful();
                        Unit result = Unit.INSTANCE;
                        return result;
                    } finally {
                        ((SceneContentDao) target).database.endTransaction();
                    }
                } finally {
                    releaseDeleteScene.release(statement);
                }
            case 1:
                SceneContentDao dao2 = (SceneContentDao) target;
                SharedSQLiteStatement deleteWords = dao2.deleteWords;
                SharedSQLiteStatement releaseDeleteWords = dao2.deleteWords;
                SupportSQLiteStatement statement2 = deleteWords.acquire();
                // Here the value is matched against `sceneContentId` in `wordentity`.
                statement2.bindLong(1, sceneId);
                try {
                    ((SceneContentDao) target).database.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        ((SceneContentDao) target).database.setTransactionSuccessful();
                        Unit result2 = Unit.INSTANCE;
                        return result2;
                    } finally {
                        ((SceneContentDao) target).database.endTransaction();
                    }
                } finally {
                    releaseDeleteWords.release(statement2);
                }
            case 2:
                SceneContentDao dao3 = (SceneContentDao) target;
                SharedSQLiteStatement deleteTheories = dao3.deleteTheories;
                SharedSQLiteStatement releaseDeleteTheories = dao3.deleteTheories;
                SupportSQLiteStatement statement3 = deleteTheories.acquire();
                // Here the value is matched against `sceneContentId` in `theoryentity`.
                statement3.bindLong(1, sceneId);
                try {
                    ((SceneContentDao) target).database.beginTransaction();
                    try {
                        statement3.executeUpdateDelete();
                        ((SceneContentDao) target).database.setTransactionSuccessful();
                        Unit result3 = Unit.INSTANCE;
                        return result3;
                    } finally {
                        ((SceneContentDao) target).database.endTransaction();
                    }
                } finally {
                    releaseDeleteTheories.release(statement3);
                }
            default:
                // Every kind other than 0, 1 and 2 lands here, so the caller must pass a
                // `ReplayTheoryDao` for those kinds.
                ReplayTheoryDao dao4 = (ReplayTheoryDao) target;
                SharedSQLiteStatement markCompleted = dao4.__preparedStmtOfMarkCompleted;

                SharedSQLiteStatement releaseMarkCompleted = dao4.__preparedStmtOfMarkCompleted;

                SupportSQLiteStatement statement4 = markCompleted.acquire();
                statement4.bindLong(1, sceneId);
                try {
                    ((ReplayTheoryDao) target).database.beginTransaction();
                    try {
                        statement4.executeUpdateDelete();
                        ((ReplayTheoryDao) target).database.setTransactionSuccessful();
                        Unit result4 = Unit.INSTANCE;
                        return result4;
                    } finally {
                        ((ReplayTheoryDao) target).database.endTransaction();
                    }
                } finally {
                    releaseMarkCompleted.release(statement4);
                }
        }
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                return executeUpdate();
            case 1:
                return executeUpdate();
            case 2:
                return executeUpdate();
            default:
                return executeUpdate();
        }
    }
}
