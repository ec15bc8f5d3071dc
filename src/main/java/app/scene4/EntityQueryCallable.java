package app.scene4;

import android.database.Cursor;

import app.quiz.ui.a_2;
import app.quiz.ui.u_2;

import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentEntity;
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.TheoryEntity;
import com.prinolix.ed.database.adventure.scenecontent.model.theory.model.WordEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.practice.i0_2;

/**
 * Maps query rows to entities, with kind choosing the shape. Kind 0 gives one SceneContentEntity,
 * 1 a WordEntity list, 2 a TheoryEntity list and 3 one TheoryEntity. Any other value gives a
 * SceneContentEntity list.
 */
public final class EntityQueryCallable implements Callable {
    public final SceneContentDao dao;

    public final int kind;
    public final i0_2 query;

    /**
     * SceneContentDao passes kind 1 for words and kind 2 for theories.
     */
    public EntityQueryCallable(SceneContentDao sceneContentDao, i0_2 query, int i) {
        this.kind = i;
        this.dao = sceneContentDao;
        this.query = query;
    }

    /**
     * Serves kinds 1, 2 and every value above 3. Kinds 0 and 3 are handled in call().
     */
    public final ArrayList queryList() {
        int i = this.kind;
        i0_2 query = this.query;
        SceneContentDao dao = this.dao;
        switch (i) {
            case 1: {
                Cursor cursor = u_2.c0(dao.database, query);
                try {
                    // Column positions are looked up by name once, before the loop, so a select *
                    // returning columns in any order still maps correctly.
                    int wordIdOrdinal = a_2.x(cursor, "wordId");
                    int sceneContentIdOrdinal = a_2.x(cursor, "sceneContentId");
                    int theoryFrameWordDataOrdinal = a_2.x(cursor, "theoryFrameWordData");
                    int theoryFrameOrdinal = a_2.x(cursor, "theoryFrame");
                    // The list is sized from the row count, so a query with no matches returns an
                    // empty list, never null.
                    ArrayList list = new ArrayList(cursor.getCount());

                    while (cursor.moveToNext()) {
                        int wordId = cursor.getInt(wordIdOrdinal);
                        int sceneContentId = cursor.getInt(sceneContentIdOrdinal);
                        String theoryFrameWordData;
                        // isNull is checked first so an SQL NULL stays null instead of being read
                        // as a string.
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
                    // Runs whether mapping finishes or throws. The cursor is closed before w is
                    // called on the query.
                    cursor.close();
                    query.w();
                }
            }
            case 2: {
                Cursor cursor = u_2.c0(dao.database, query);
                try {
                    int theoryIdOrdinal = a_2.x(cursor, "theoryId");
                    int sceneContentIdOrdinal = a_2.x(cursor, "sceneContentId");
                    int sceneTheoryDbOrdinal = a_2.x(cursor, "sceneTheoryDb");
                    int orderOrdinal = a_2.x(cursor, "order");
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

                        int order = cursor.getInt(orderOrdinal);
                        TheoryEntity theoryEntity = new TheoryEntity(theoryId, sceneContentId, sceneTheoryDb, order);
                        list.add(theoryEntity);
                    }

                    return list;
                } finally {
                    cursor.close();
                    query.w();
                }
            }
            // Reads all ten SceneContentEntity columns. The column names must match the INSERT
            // column list in EntityInsertAdapter.
            default: {
                Cursor cursor = u_2.c0(dao.database, query);
                try {
                    int sceneIdOrdinal = a_2.x(cursor, "sceneId");
                    int infoOrdinal = a_2.x(cursor, "info");
                    int summaryOrdinal = a_2.x(cursor, "summary");
                    int introductionOrdinal = a_2.x(cursor, "introduction");
                    int welcomeOrdinal = a_2.x(cursor, "welcome");
                    int practiceOrdinal = a_2.x(cursor, "practice");
                    int motivationOrdinal = a_2.x(cursor, "motivation");
                    int dialogueOrdinal = a_2.x(cursor, "dialogue");
                    int sceneContentVersionOrdinal = a_2.x(cursor, "sceneContentVersion");
                    int shouldUpdateContentOrdinal = a_2.x(cursor, "shouldUpdateContent");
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
                        // The flag is stored as an integer, and any non-zero value reads as true.
                        // This matches the 1 or 0 written by EntityInsertAdapter and
                        // EntityUpdateStatement.
                        boolean shouldUpdateContent = cursor.getInt(shouldUpdateContentOrdinal) != 0;

                        SceneContentEntity sceneContentEntity =
                                new SceneContentEntity(sceneId, info, summary, introduction, welcome, practice, motivation, dialogue, sceneContentVersion, shouldUpdateContent);
                        list.add(sceneContentEntity);
                    }

                    return list;
                } finally {
                    cursor.close();
                    query.w();
                }
            }
        }
    }

    @Override
    public final Object call() {
        int i = this.kind;
        i0_2 queryObj = this.query;
        SceneContentDao dao = this.dao;
        switch (i) {
            case 0:
                Cursor cursor = u_2.c0(dao.database, queryObj);
                try {
                    int columnIndex = a_2.x(cursor, "sceneId");
                    int columnIndex2 = a_2.x(cursor, "info");
                    int columnIndex3 = a_2.x(cursor, "summary");
                    int columnIndex4 = a_2.x(cursor, "introduction");
                    int columnIndex5 = a_2.x(cursor, "welcome");
                    int columnIndex6 = a_2.x(cursor, "practice");
                    int columnIndex7 = a_2.x(cursor, "motivation");
                    int columnIndex8 = a_2.x(cursor, "dialogue");
                    int columnIndex9 = a_2.x(cursor, "sceneContentVersion");
                    int columnIndex10 = a_2.x(cursor, "shouldUpdateContent");
                    SceneContentEntity sceneContentEntity = null;
                    // Only the first row is read; any further matching rows are ignored.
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
                    // The cursor is closed and w is called even when the query returns no row or
                    // mapping throws.
                    cursor.close();
                    queryObj.w();
                }
            case 1:
                return queryList();
            case 2:
                return queryList();
            case 3:
                Cursor cursor2 = u_2.c0(dao.database, queryObj);
                try {
                    int columnIndex = a_2.x(cursor2, "theoryId");
                    int columnIndex2 = a_2.x(cursor2, "sceneContentId");
                    int columnIndex3 = a_2.x(cursor2, "sceneTheoryDb");
                    int columnIndex4 = a_2.x(cursor2, "order");
                    TheoryEntity theoryEntity = null;
                    if (cursor2.moveToFirst()) {
                        int theoryId = cursor2.getInt(columnIndex);
                        int sceneContentId = cursor2.getInt(columnIndex2);
                        String sceneTheoryDb = cursor2.isNull(columnIndex3) ? null : cursor2.getString(columnIndex3);

                        int order = cursor2.getInt(columnIndex4);
                        theoryEntity = new TheoryEntity(theoryId, sceneContentId, sceneTheoryDb, order);
                    }
                    // This is null when no theory row matched.
                    return theoryEntity;
                } finally {
                    cursor2.close();
                    queryObj.w();
                }
            default:
                return queryList();
        }
    }
}
