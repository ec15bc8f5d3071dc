/*
 * Supplies SQL text to Room's SharedSQLiteStatement base class, which compiles and reuses the
 * statement for its database. caseIndex picks which delete the statement runs.
 */
package app.progress.dao;

import com.prinolix.ed.database.AppDatabase;
import androidx.room.SharedSQLiteStatement;

public final class AdventureProgressDeleteStatement extends SharedSQLiteStatement {
    public final int caseIndex;

    public AdventureProgressDeleteStatement(AppDatabase appDatabase, int caseIndex) {
        super(appDatabase);
        this.caseIndex = caseIndex;
    }

    @Override
    public final String createQuery() {
        // Only 0 filters by sceneId, with one bind slot. Any other value, including negatives,
        // removes every row.
        switch (this.caseIndex) {
            case 0:
                return "delete from adventureprogressentity where sceneId = ?";
            default:
                return "delete from adventureprogressentity";
        }
    }
}
