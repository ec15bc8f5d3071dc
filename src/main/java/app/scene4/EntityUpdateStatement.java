/*
 * A reusable Room statement whose `kind` picks one of five single-parameter SQL commands. Kinds 0,
 * 1 and 2 delete rows by scene id or scene content id, 3 sets the `shouldUpdateContent` flag, and
 * 4 or higher clears it.
 */
package app.scene4;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class EntityUpdateStatement extends SharedSQLiteStatement {
    public final int kind;

    public EntityUpdateStatement(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Every variant has exactly one `?`, which callers such as `RowWriteCallable` fill with
        // `bindLong(1, …)`.
        switch(kind) {
            case 0:
                return "delete from scenecontententity where sceneId = ?";
            case 1:
                return "delete from wordentity where sceneContentId = ?";
            case 2:
                return "delete from theoryentity where sceneContentId = ?";
            case 3:
                return "update scenecontententity set shouldUpdateContent = 1 where sceneId = ?";
            default:
                return "update scenecontententity set shouldUpdateContent = 0 where sceneId = ?";
        }
    }
}
