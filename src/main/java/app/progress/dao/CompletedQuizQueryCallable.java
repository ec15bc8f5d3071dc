/*
 * Turns a Room query over completed quiz rows into CompletedQuizEntity objects built from
 * chapterId, status, the isPassed flag and nullable completedScenes text. Case 0 reads only the
 * first row, returns null when there is none, and releases the query afterward. Every other case
 * builds a list and leaves the query unreleased, and finalize releases it only for case 1. Both
 * paths close the cursor in finally, so an error while mapping still frees it.
 */
package app.progress.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import app.quiz.ui.AnrUtils;
import androidx.room.util.DBUtil;

import com.prinolix.ed.database.progress.model.CompletedQuizEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class CompletedQuizQueryCallable implements Callable {
    public final int caseIndex;
    public final CompletedQuizDao dao;
    /**
     * Handed over at construction. Case 0 releases it after one run, so that instance must not run
     * twice.
     */
    public final RoomSQLiteQuery statement;

    public CompletedQuizQueryCallable(CompletedQuizDao completedQuizDao, RoomSQLiteQuery supportSQLiteStatement, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dao = completedQuizDao;
        this.statement = supportSQLiteStatement;
    }

    @Override
    public final Object call() {
        CompletedQuizDao completedQuizDao;
        RoomSQLiteQuery imageResource;
        Cursor runQuery;
        int i;
        int i2;
        boolean z;
        int i3;
        switch (this.caseIndex) {
            case 0:
                completedQuizDao = this.dao;
                imageResource = this.statement;
                runQuery = DBUtil.query(completedQuizDao.database, imageResource, false, null);
                try {
                    i = AnrUtils.getColumnIndex(runQuery, "chapterId");
                    i2 = AnrUtils.getColumnIndex(runQuery, "status");
                    // isPassed is stored as an integer and converted to a boolean below.
                    int passedIndex = AnrUtils.getColumnIndex(runQuery, "isPassed");
                    i3 = AnrUtils.getColumnIndex(runQuery, "completedScenes");
                    CompletedQuizEntity completedQuizEntity;
                    if (runQuery.moveToFirst()) {
                        int i4 = runQuery.getInt(i);
                        int i5 = runQuery.getInt(i2);
                        // Any nonzero value counts as passed: 0 gives false, while 1 or -1 give
                        // true.
                        if (runQuery.getInt(passedIndex) == 0) {
                            z = false;
                        } else {
                            z = true;
                        }
                        // completedScenes is read only when the column is not NULL, so a NULL
                        // becomes a null field.
                        completedQuizEntity = new CompletedQuizEntity(i4, i5, z, runQuery.isNull(i3) ? null : runQuery.getString(i3));
                    } else {
                        completedQuizEntity = null;
                    }
                    return completedQuizEntity;
                } finally {
                    runQuery.close();
                    imageResource.release();
                }
            default:
                completedQuizDao = this.dao;
                imageResource = this.statement;
                runQuery = DBUtil.query(completedQuizDao.database, imageResource, false, null);
                try {
                    i = AnrUtils.getColumnIndex(runQuery, "chapterId");
                    i2 = AnrUtils.getColumnIndex(runQuery, "status");
                    int passedIndex = AnrUtils.getColumnIndex(runQuery, "isPassed");
                    i3 = AnrUtils.getColumnIndex(runQuery, "completedScenes");
                    // Pre-sized by row count, so no rows gives an empty list.
                    ArrayList arrayList = new ArrayList(runQuery.getCount());
                    while (runQuery.moveToNext()) {
                        int i6 = runQuery.getInt(i);
                        int i7 = runQuery.getInt(i2);
                        // This value stays an int until construction, where != 0 turns it into a
                        // boolean, the same rule the single-row path uses.
                        int i8 = runQuery.getInt(passedIndex);
                        String completedScenes;
                        if (runQuery.isNull(i3)) {
                            completedScenes = null;
                        } else {
                            completedScenes = runQuery.getString(i3);
                        }
                        arrayList.add(new CompletedQuizEntity(i6, i7, i8 != 0, completedScenes));
                    }
                    return arrayList;
                } finally {
                    // The list path only closes the cursor. Releasing the statement is left to
                    // finalize, which does it for case 1.
                    runQuery.close();
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.caseIndex) {
            case 1:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
