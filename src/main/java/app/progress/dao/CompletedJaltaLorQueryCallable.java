/*
 * Maps rows from a Room query into CompletedJaltaLorEntity objects by reading five columns by
 * name: three ints, then two nullable strings. CompletedJaltaLorDao.getByJaltaLorId creates it
 * with case 0 and a freshly bound query that it does not touch again, so the callable owns that
 * query. Columns are found by name rather than by position, so the names here must match the
 * table's column names. Both paths close the cursor in finally, even when building an entity
 * throws.
 */
package app.progress.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import app.quiz.ui.AnrUtils;
import androidx.room.util.DBUtil;

import com.prinolix.ed.database.progress.model.CompletedJaltaLorEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Query callable for CompletedJaltaLorEntity. Case 0 returns the first row or null and releases
 * the statement. Other values return a list. For those, the statement is kept, and case 1 releases
 * it in finalize.
 */
public final class CompletedJaltaLorQueryCallable implements Callable {
    public final int caseIndex;
    public final CompletedJaltaLorDao dao;
    /**
     * Received already bound. After a case 0 run it has been released, so call must not be invoked
     * a second time.
     */
    public final RoomSQLiteQuery statement;

    public CompletedJaltaLorQueryCallable(CompletedJaltaLorDao completedJaltaLorDao, RoomSQLiteQuery supportSQLiteStatement, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dao = completedJaltaLorDao;
        this.statement = supportSQLiteStatement;
    }

    @Override
    public final Object call() {
        CompletedJaltaLorDao completedJaltaLorDao;
        RoomSQLiteQuery imageResource;
        Cursor runQuery;
        int i;
        int i2;
        int i3;
        int i4;
        int i5;
        switch (this.caseIndex) {
            case 0:
                completedJaltaLorDao = this.dao;
                imageResource = this.statement;
                // false asks DBUtil not to copy the cursor into memory, and null means no
                // cancellation signal is attached at this level.
                runQuery = DBUtil.query(completedJaltaLorDao.database, imageResource, false, null);
                try {
                    i = AnrUtils.getColumnIndex(runQuery, "jaltaLorId");
                    i2 = AnrUtils.getColumnIndex(runQuery, "seasonId");
                    i3 = AnrUtils.getColumnIndex(runQuery, "status");
                    i4 = AnrUtils.getColumnIndex(runQuery, "jaltaLorCertificateData");
                    i5 = AnrUtils.getColumnIndex(runQuery, "currentScenesProgress");
                    CompletedJaltaLorEntity completedJaltaLorEntity;
                    // Only the first row is read. If two rows share a jaltaLorId, the first one
                    // the cursor returns wins, and an empty result gives null.
                    if (runQuery.moveToFirst()) {
                        // jaltaLorId, seasonId and status are ints. The two text columns are
                        // nullable and checked with isNull first.
                        completedJaltaLorEntity = new CompletedJaltaLorEntity(runQuery.getInt(i), runQuery.getInt(i2), runQuery.getInt(i3), runQuery.isNull(i4) ? null : runQuery.getString(i4), runQuery.isNull(i5) ? null : runQuery.getString(i5));
                    } else {
                        completedJaltaLorEntity = null;
                    }
                    return completedJaltaLorEntity;
                } finally {
                    // The cursor is closed even if mapping throws, and the query is released only
                    // after the cursor is done with it.
                    runQuery.close();
                    imageResource.release();
                }
            default:
                completedJaltaLorDao = this.dao;
                imageResource = this.statement;
                runQuery = DBUtil.query(completedJaltaLorDao.database, imageResource, false, null);
                try {
                    i = AnrUtils.getColumnIndex(runQuery, "jaltaLorId");
                    i2 = AnrUtils.getColumnIndex(runQuery, "seasonId");
                    i3 = AnrUtils.getColumnIndex(runQuery, "status");
                    i4 = AnrUtils.getColumnIndex(runQuery, "jaltaLorCertificateData");
                    i5 = AnrUtils.getColumnIndex(runQuery, "currentScenesProgress");
                    // Pre-sized from getCount, so no rows means an empty list.
                    ArrayList arrayList = new ArrayList(runQuery.getCount());
                    while (runQuery.moveToNext()) {
                        arrayList.add(new CompletedJaltaLorEntity(runQuery.getInt(i), runQuery.getInt(i2), runQuery.getInt(i3), runQuery.isNull(i4) ? null : runQuery.getString(i4), runQuery.isNull(i5) ? null : runQuery.getString(i5)));
                    }
                    return arrayList;
                } finally {
                    // The list path only closes the cursor and leaves the statement bound, so this
                    // instance can run the query again. Case 1 releases it later in finalize.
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
