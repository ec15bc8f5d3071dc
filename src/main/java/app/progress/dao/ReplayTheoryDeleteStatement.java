/*
 * Gives Room's SharedSQLiteStatement base the SQL for one of three replay theory writes. caseIndex
 * picks the write, so one class serves three cached statements.
 */
package app.progress.dao;

import com.prinolix.ed.database.AppDatabase;
import androidx.room.SharedSQLiteStatement;

public final class ReplayTheoryDeleteStatement extends SharedSQLiteStatement {
    public final int caseIndex;

    public ReplayTheoryDeleteStatement(AppDatabase appDatabase, int caseIndex) {
        super(appDatabase);
        this.caseIndex = caseIndex;
    }

    @Override
    public final String createQuery() {
        // Any value other than 0 or 1 falls to the unfiltered delete.
        switch (this.caseIndex) {
            case 0:
                return "UPDATE replaytheoryentity SET completed = 1 WHERE theoryId = ?";
            case 1:
                return "delete from replaytheoryentity where completed == 1";
            default:
                return "delete from replaytheoryentity";
        }
    }
}
