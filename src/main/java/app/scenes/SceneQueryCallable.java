/*
 * Reads scene rows from a prepared Room query and maps each row to a SceneEntity, returning either
 * a full ArrayList built by queryScenes or a single entity. Each read opens a cursor with
 * DBUtil.query on the SceneDao's database, resolves the six column indexes by name once and reads
 * the rows by index. A finally block then closes the cursor and releases the statement. Because
 * every path releases the statement, call() should run only once per instance.
 */
package app.scenes;

import android.database.Cursor;

import app.quiz.ui.AnrUtils;
import androidx.room.util.DBUtil;
import com.prinolix.ed.database.AppDatabase;
import androidx.room.RoomSQLiteQuery;

import com.prinolix.ed.database.adventure.scene.model.SceneEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class SceneQueryCallable implements Callable {

    /**
     * Fixed at construction; queryScenes handles 0 and all other values with identical code.
     */
    public final int queryKind;
    public final SceneDao daoHolder;
    /**
     * Owned by this object once passed in, because every query path calls release() on it after
     * reading.
     */
    public final RoomSQLiteQuery statement;

    public SceneQueryCallable(SceneDao daoHolder, RoomSQLiteQuery statement, int queryKind) {
        this.queryKind = queryKind;
        this.daoHolder = daoHolder;
        this.statement = statement;
    }

    /**
     * Returns an ArrayList of SceneEntity with one entry per cursor row, in query order; an empty
     * result gives an empty list, not null.
     */
    public final ArrayList queryScenes() {
        int queryKind = this.queryKind;
        RoomSQLiteQuery statement = this.statement;
        SceneDao daoHolder = this.daoHolder;
        switch (queryKind) {
            case 0:
                // Passing false and null tells DBUtil.query not to copy the cursor and gives it no
                // cancellation signal.
                Cursor cursor = DBUtil.query(daoHolder.database, statement, false, null);
                try {
                    // Column indexes are resolved by name once, before the loop, so each row is
                    // read by index alone; the names must match the query's result columns.
                    int sceneIdColumn = AnrUtils.getColumnIndex(cursor, "sceneId");

                    int chapterIdColumn = AnrUtils.getColumnIndex(cursor, "chapterId");

                    int episodeIdColumn = AnrUtils.getColumnIndex(cursor, "episodeId");

                    int seasonIdColumn = AnrUtils.getColumnIndex(cursor, "seasonId");

                    int sceneOrderColumn = AnrUtils.getColumnIndex(cursor, "order");

                    int sceneDataDbColumn = AnrUtils.getColumnIndex(cursor, "sceneDataDb");
                    // Sizing the list to the row count up front avoids regrowth while rows are
                    // added.
                    ArrayList items = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int sceneId = cursor.getInt(sceneIdColumn);
                        int chapterId = cursor.getInt(chapterIdColumn);
                        int episodeId = cursor.getInt(episodeIdColumn);
                        int seasonId = cursor.getInt(seasonIdColumn);
                        int order = cursor.getInt(sceneOrderColumn);
                        String sceneDataDb;
                        // Only sceneDataDb is checked for NULL, so a NULL there reaches
                        // SceneEntity as null; the int columns are read without a check.
                        if (cursor.isNull(sceneDataDbColumn)) {
                            sceneDataDb = null;
                        } else {
                            sceneDataDb = cursor.getString(sceneDataDbColumn);
                        }
                        SceneEntity item = new SceneEntity(sceneId, chapterId, episodeId, seasonId, order, sceneDataDb);
                        items.add(item);
                    }
                    return items;
                } finally {
                    // Runs after the return value is built or on any exception, so the cursor is
                    // closed and the statement released on every outcome.
                    cursor.close();
                    statement.release();
                }
            // Does the same read as kind 0, so every kind that reaches queryScenes produces the
            // same list.
            default:
                Cursor cursor2 = DBUtil.query(daoHolder.database, statement, false, null);
                try {
                    int sceneIdColumn = AnrUtils.getColumnIndex(cursor2, "sceneId");

                    int chapterIdColumn = AnrUtils.getColumnIndex(cursor2, "chapterId");

                    int episodeIdColumn = AnrUtils.getColumnIndex(cursor2, "episodeId");

                    int seasonIdColumn = AnrUtils.getColumnIndex(cursor2, "seasonId");

                    int sceneOrderColumn = AnrUtils.getColumnIndex(cursor2, "order");

                    int sceneDataDbColumn = AnrUtils.getColumnIndex(cursor2, "sceneDataDb");
                    ArrayList items = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        int sceneId = cursor2.getInt(sceneIdColumn);
                        int chapterId = cursor2.getInt(chapterIdColumn);
                        int episodeId = cursor2.getInt(episodeIdColumn);
                        int seasonId = cursor2.getInt(seasonIdColumn);
                        int order = cursor2.getInt(sceneOrderColumn);
                        String sceneDataDb;
                        if (cursor2.isNull(sceneDataDbColumn)) {
                            sceneDataDb = null;
                        } else {
                            sceneDataDb = cursor2.getString(sceneDataDbColumn);
                        }
                        SceneEntity item = new SceneEntity(sceneId, chapterId, episodeId, seasonId, order, sceneDataDb);
                        items.add(item);
                    }
                    return items;
                } finally {
                    cursor2.close();
                    statement.release();
                }
        }
    }

    // Kind 1 reads a single scene (or null); every other kind reads the full list.
    @Override
    public final Object call() {
        switch (this.queryKind) {
            case 0:
                return queryScenes();
            case 1:
                // Uses the same column lookup as queryScenes but reads no further than the first
                // row.
                AppDatabase database = daoHolder.database;
                RoomSQLiteQuery statement = this.statement;
                Cursor cursor = DBUtil.query(database, statement, false, null);
                try {
                    int sceneIdColumn = AnrUtils.getColumnIndex(cursor, "sceneId");

                    int chapterIdColumn = AnrUtils.getColumnIndex(cursor, "chapterId");

                    int episodeIdColumn = AnrUtils.getColumnIndex(cursor, "episodeId");

                    int seasonIdColumn = AnrUtils.getColumnIndex(cursor, "seasonId");

                    int sceneOrderColumn = AnrUtils.getColumnIndex(cursor, "order");

                    int sceneDataDbColumn = AnrUtils.getColumnIndex(cursor, "sceneDataDb");

                    // item stays null when the cursor is empty, and that null is what call()
                    // returns; rows after the first are ignored.
                    SceneEntity item = null;
                    String sceneDataDb = null;
                    if (cursor.moveToFirst()) {
                        int sceneId = cursor.getInt(sceneIdColumn);
                        int chapterId = cursor.getInt(chapterIdColumn);
                        int episodeId = cursor.getInt(episodeIdColumn);
                        int seasonId = cursor.getInt(seasonIdColumn);
                        int order = cursor.getInt(sceneOrderColumn);
                        if (cursor.isNull(sceneDataDbColumn)) {
                            sceneDataDb = null;
                        } else {
                            sceneDataDb = cursor.getString(sceneDataDbColumn);
                        }
                        item = new SceneEntity(sceneId, chapterId, episodeId, seasonId, order, sceneDataDb);
                    }
                    // The return happens before the finally block, which still closes the cursor
                    // and releases the statement.
                    return item;
                } finally {
                    cursor.close();
                    statement.release();
                }
            default:
                // Kind 0 and this default both reach queryScenes, whose own switch treats them
                // identically.
                return queryScenes();
        }
    }
}
