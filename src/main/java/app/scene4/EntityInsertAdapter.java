/*
 * Maps three Room entity types to `INSERT OR REPLACE` statements: `kind` 0 writes
 * `SceneContentEntity`, 1 writes `WordEntity`, and any other value writes `TheoryEntity`. Room
 * calls `createQuery` once to prepare the SQL, then calls `bind` for each entity to fill that
 * statement's placeholders. Both methods switch on the same `kind`, so the column list in the SQL
 * and the bind indices must stay in step.
 */
package app.scene4;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentEntity;
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.TheoryEntity;
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.WordEntity;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

public final class EntityInsertAdapter extends EntityInsertionAdapter {
    /**
     * Chosen once in the constructor and never changed. `SceneContentDao` passes 0, 1 and 2, and 2
     * reaches the theory case only because it falls into the default branches.
     */
    public final int kind;

    public EntityInsertAdapter(RoomDatabase database, int i) {
        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // With `INSERT OR REPLACE`, a row that conflicts with an existing key replaces the stored
        // row instead of making the insert fail, so saving the same entity again overwrites it.
        switch (kind) {
            case 0:
                return "INSERT OR REPLACE INTO `SceneContentEntity` (`sceneId`,`info`,`summary`,`introduction`,`welcome`,`practice`,`motivation`,`dialogue`,`sceneContentVersion`,`shouldUpdateContent`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            case 1:
                return "INSERT OR REPLACE INTO `WordEntity` (`wordId`,`sceneContentId`,`theoryFrameWordData`,`theoryFrame`) VALUES (?,?,?,?)";
            default:
                return "INSERT OR REPLACE INTO `TheoryEntity` (`theoryId`,`sceneContentId`,`sceneTheoryDb`,`order`) VALUES (?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object entity) {
        // Uses the same three-way split as `createQuery`, written as if/else: 0 is scene content,
        // 1 is word, and every other value is theory. Placeholder indices are 1-based and follow
        // the column order of the matching INSERT.
        int i = kind;
        if (i == 0) {
            SceneContentEntity entityObj = (SceneContentEntity) entity;
            statement.bindLong(1, entityObj.getSceneId());
            // Each nullable text getter is checked first so that a null is written as SQL NULL
            // through `bindNull` rather than passed to `bindString`.
            if (entityObj.getInfo() == null) {
                statement.bindNull(2);
            } else {
                statement.bindString(2, entityObj.getInfo());
            }
            if (entityObj.getSummary() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entityObj.getSummary());
            }
            if (entityObj.getIntroduction() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, entityObj.getIntroduction());
            }
            if (entityObj.getWelcome() == null) {
                statement.bindNull(5);
            } else {
                statement.bindString(5, entityObj.getWelcome());
            }
            if (entityObj.getPractice() == null) {
                statement.bindNull(6);
            } else {
                statement.bindString(6, entityObj.getPractice());
            }
            if (entityObj.getMotivation() == null) {
                statement.bindNull(7);
            } else {
                statement.bindString(7, entityObj.getMotivation());
            }
            if (entityObj.getDialogue() == null) {
                statement.bindNull(8);
            } else {
                statement.bindString(8, entityObj.getDialogue());
            }
            // The version is an int widened to long, because SQLite binds integers as 64-bit
            // values.
            statement.bindLong(9, entityObj.getSceneContentVersion());
            // The boolean is stored as 1 or 0; `EntityQueryCallable` turns it back into true for
            // any non-zero value.
            statement.bindLong(10, entityObj.getShouldUpdateContent() ? 1L : 0L);
        } else if (i != 1) {
            // Reached for kind 2 and for any other kind besides 0 and 1, to match the default
            // branch of `createQuery`.
            TheoryEntity entityObj = (TheoryEntity) entity;
            statement.bindLong(1, entityObj.getTheoryId());
            statement.bindLong(2, entityObj.getSceneContentId());
            if (entityObj.getSceneTheoryDb() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entityObj.getSceneTheoryDb());
            }
            // `order` fills the fourth placeholder; `loadTheories` sorts by this column.
            statement.bindLong(4, entityObj.getOrder());
        } else {
            WordEntity entityObj = (WordEntity) entity;
            statement.bindLong(1, entityObj.getWordId());
            statement.bindLong(2, entityObj.getSceneContentId());
            if (entityObj.getTheoryFrameWordData() == null) {
                statement.bindNull(3);
            } else {
                statement.bindString(3, entityObj.getTheoryFrameWordData());
            }
            if (entityObj.getTheoryFrame() == null) {
                statement.bindNull(4);
            } else {
                statement.bindString(4, entityObj.getTheoryFrame());
            }
        }
    }
}
