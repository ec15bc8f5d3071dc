/*
 * Runs one prepared Room query against the DAO's database and turns the cursor rows into entity
 * objects. `call` is the entry point: kind 0 returns one `SceneContentEntity` or null, kind 3
 * returns one `TheoryEntity` or null, and every other kind goes to `queryList`. `queryList`
 * returns a list of `WordEntity` for kind 1, `TheoryEntity` for kind 2, and `SceneContentEntity`
 * for anything else. Each path closes its cursor and releases the query in a `finally`, so an
 * instance is meant to run once.
 */
package app.scene4;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentEntity;
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.TheoryEntity;
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.WordEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class EntityQueryCallable implements Callable {
    /**
     * Only this DAO's `database` field is used, as the target of every query.
     */
    public final SceneContentDao dao;

    /**
     * Picks both the row mapping and whether one row or a list is returned; see `call` and
     * `queryList`.
     */
    public final int kind;
    /**
     * Arrives with its parameters already bound by the caller, for example `loadWords` binds the
     * scene content id, and is released after one run.
     */
    public final RoomSQLiteQuery query;

    public EntityQueryCallable(SceneContentDao sceneContentDao, RoomSQLiteQuery query, int i) {
        this.kind = i;
        this.dao = sceneContentDao;
        this.query = query;
    }

    /**
     * Reads every row into a new list sized from `cursor.getCount()`. No rows gives an empty list,
     * never null.
     */
    public final ArrayList queryList() {
        int i = this.kind;
        RoomSQLiteQuery query = this.query;
        SceneContentDao dao = this.dao;
        switch (i) {
            case 1: {
                // The copy flag is false and no cancellation signal is passed here, so the cursor
                // is read as returned.
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    // Columns are looked up by name, so the column order of `select *` does not
                    // matter. A missing column throws instead of reading the wrong field.
                    int wordIdOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "wordId");
                    int sceneContentIdOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "sceneContentId");
                    int theoryFrameWordDataOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "theoryFrameWordData");
                    int theoryFrameOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "theoryFrame");
                    ArrayList list = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        int wordId = cursor.getInt(wordIdOrdinal);
                        int sceneContentId = cursor.getInt(sceneContentIdOrdinal);
                        String theoryFrameWordData;
                        // A NULL text column stays a Java null instead of being read through
                        // `getString`.
                        if (cursor.isNull(theoryFrameWordDataOrdinal)) {
                            theoryFrameWordData = null;
                        } else {
                            theoryFrameWordData = cursor.getString(theoryFrameWordDataOrdinal);
                        }

                        String theoryFrame;
                        if (cursor.isNull(theoryFrameOrdinal)) {
                            theoryFrame = null;
                        } else {
                            theoryFrame = cursor.getString(theoryFrameOrdinal);
                        }

                        WordEntity wordEntity = new WordEntity(wordId, sceneContentId, theoryFrameWordData, theoryFrame);
                        list.add(wordEntity);
                    }

                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            case 2: {
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int theoryIdOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "theoryId");
                    int sceneContentIdOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "sceneContentId");
                    int sceneTheoryDbOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "sceneTheoryDb");
                    int orderOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "order");
                    ArrayList list = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        int theoryId = cursor.getInt(theoryIdOrdinal);
                        int sceneContentId = cursor.getInt(sceneContentIdOrdinal);
                        String sceneTheoryDb;
                        if (cursor.isNull(sceneTheoryDbOrdinal)) {
                            sceneTheoryDb = null;
                        } else {
                            sceneTheoryDb = cursor.getString(sceneTheoryDbOrdinal);
                        }

                        // Read as an int even though `bind` writes it with `bindLong`, so values
                        // outside int range would be cut down.
                        int order = cursor.getInt(orderOrdinal);
                        TheoryEntity theoryEntity = new TheoryEntity(theoryId, sceneContentId, sceneTheoryDb, order);
                        list.add(theoryEntity);
                    }

                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
            // Through `call`, this list of scene content is reached only for kinds above 3,
            // because `call` handles kinds 0 and 3 itself.
            default: {
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                try {
                    int sceneIdOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "sceneId");
                    int infoOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "info");
                    int summaryOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
                    int introductionOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "introduction");
                    int welcomeOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "welcome");
                    int practiceOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "practice");
                    int motivationOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "motivation");
                    int dialogueOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "dialogue");
                    int sceneContentVersionOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "sceneContentVersion");
                    int shouldUpdateContentOrdinal = CursorUtil.getColumnIndexOrThrow(cursor, "shouldUpdateContent");
                    ArrayList list = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        int sceneId = cursor.getInt(sceneIdOrdinal);
                        String info = cursor.isNull(infoOrdinal) ? null : cursor.getString(infoOrdinal);
                        String summary = cursor.isNull(summaryOrdinal) ? null : cursor.getString(summaryOrdinal);
                        String introduction = cursor.isNull(introductionOrdinal) ? null : cursor.getString(introductionOrdinal);
                        String welcome = cursor.isNull(welcomeOrdinal) ? null : cursor.getString(welcomeOrdinal);
                        String practice = cursor.isNull(practiceOrdinal) ? null : cursor.getString(practiceOrdinal);

                        String motivation;
                        motivation = cursor.isNull(motivationOrdinal) ? null : cursor.getString(motivationOrdinal);

                        String dialogue;
                        dialogue = cursor.isNull(dialogueOrdinal)
                                ? null
                                : cursor.getString(dialogueOrdinal);
                        int sceneContentVersion = cursor.getInt(sceneContentVersionOrdinal);
                        // Any non-zero stored value means true, which matches the 1 or 0 that
                        // `EntityInsertAdapter` writes.
                        boolean shouldUpdateContent = cursor.getInt(shouldUpdateContentOrdinal) != 0;

                        SceneContentEntity sceneContentEntity =
                                new SceneContentEntity(sceneId, info, summary, introduction, welcome, practice, motivation, dialogue, sceneContentVersion, shouldUpdateContent);
                        list.add(sceneContentEntity);
                    }

                    return list;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    @Override
    public final Object call() {
        int i = this.kind;
        RoomSQLiteQuery queryObj = this.query;
        SceneContentDao dao = this.dao;
        switch (i) {
            case 0:
                Cursor cursor = DBUtil.query(dao.database, queryObj, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sceneId");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor, "info");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor, "summary");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor, "introduction");
                    int columnIndex5 = CursorUtil.getColumnIndexOrThrow(cursor, "welcome");
                    int columnIndex6 = CursorUtil.getColumnIndexOrThrow(cursor, "practice");
                    int columnIndex7 = CursorUtil.getColumnIndexOrThrow(cursor, "motivation");
                    int columnIndex8 = CursorUtil.getColumnIndexOrThrow(cursor, "dialogue");
                    int columnIndex9 = CursorUtil.getColumnIndexOrThrow(cursor, "sceneContentVersion");
                    int columnIndex10 = CursorUtil.getColumnIndexOrThrow(cursor, "shouldUpdateContent");
                    // Stays null when the query returns no rows. If there are several rows, only
                    // the first is mapped and the rest are ignored.
                    SceneContentEntity sceneContentEntity = null;
                    if (cursor.moveToFirst()) {
                        int sceneId = cursor.getInt(columnIndex);
                        String info = cursor.isNull(columnIndex2) ? null : cursor.getString(columnIndex2);
                        String summary = cursor.isNull(columnIndex3) ? null : cursor.getString(columnIndex3);
                        String introduction = cursor.isNull(columnIndex4) ? null : cursor.getString(columnIndex4);
                        String welcome = cursor.isNull(columnIndex5) ? null : cursor.getString(columnIndex5);
                        String practice = cursor.isNull(columnIndex6) ? null : cursor.getString(columnIndex6);
                        String motivation2 = cursor.isNull(columnIndex7) ? null : cursor.getString(columnIndex7);
                        String dialogue = cursor.isNull(columnIndex8) ? null : cursor.getString(columnIndex8);
                        sceneContentEntity = new SceneContentEntity(
                                sceneId,
                                info,
                                summary,
                                introduction,
                                welcome,
                                practice,
                                motivation2,
                                dialogue,
                                cursor.getInt(columnIndex9),
                                cursor.getInt(columnIndex10) != 0
                        );
                    }
                    return sceneContentEntity;
                } finally {
                    cursor.close();
                    queryObj.release();
                }
            // Kinds 1 and 2 hand over to `queryList`, which switches on `kind` again to choose the
            // word or theory mapping.
            case 1:
                return queryList();
            case 2:
                return queryList();
            case 3:
                Cursor cursor2 = DBUtil.query(dao.database, queryObj, false, null);
                try {
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "theoryId");
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "sceneContentId");
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(cursor2, "sceneTheoryDb");
                    int columnIndex4 = CursorUtil.getColumnIndexOrThrow(cursor2, "order");
                    // Same single-row rule as kind 0: null for an empty result, otherwise the
                    // first row only.
                    TheoryEntity theoryEntity = null;
                    if (cursor2.moveToFirst()) {
                        int theoryId = cursor2.getInt(columnIndex);
                        int sceneContentId = cursor2.getInt(columnIndex2);
                        String sceneTheoryDb = cursor2.isNull(columnIndex3) ? null : cursor2.getString(columnIndex3);

                        int order = cursor2.getInt(columnIndex4);
                        theoryEntity = new TheoryEntity(theoryId, sceneContentId, sceneTheoryDb, order);
                    }
                    return theoryEntity;
                } finally {
                    cursor2.close();
                    queryObj.release();
                }
            // Any kind outside 0 to 3 ends up in the default branch of `queryList` and returns a
            // list of `SceneContentEntity`.
            default:
                return queryList();
        }
    }
}
