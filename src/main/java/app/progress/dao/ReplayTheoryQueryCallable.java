/*
 * Maps a Room query over replay theory rows to ReplayTheoryEntity objects built from theoryId,
 * sceneId and the completed flag, where any nonzero value means true. Case 0 returns a list and
 * keeps the query until finalize releases it. Every other value returns the first row or null and
 * releases the query right after reading. Both paths close the cursor in finally.
 */
package app.progress.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import app.quiz.ui.AnrUtils;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.progress.model.ReplayTheoryEntity;

public final class ReplayTheoryQueryCallable implements Callable {
    public final int caseIndex;
    public final ReplayTheoryDao dao;
    public final RoomSQLiteQuery statement;

    public ReplayTheoryQueryCallable(ReplayTheoryDao replayTheoryDao, RoomSQLiteQuery supportSQLiteStatement, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dao = replayTheoryDao;
        this.statement = supportSQLiteStatement;
    }

    @Override
    public final Object call() {
        ReplayTheoryDao replayTheoryDao;
        RoomSQLiteQuery imageResource;
        Cursor runQuery;
        int i;
        int i2;
        int i3;
        switch (this.caseIndex) {
            case 0:
                replayTheoryDao = this.dao;
                imageResource = this.statement;
                runQuery = DBUtil.query(replayTheoryDao.database, imageResource, false, null);
                try {
                    i = AnrUtils.getColumnIndex(runQuery, "theoryId");
                    i2 = AnrUtils.getColumnIndex(runQuery, "sceneId");
                    i3 = AnrUtils.getColumnIndex(runQuery, "completed");
                    // Capacity comes from getCount, so an empty result gives an empty list.
                    ArrayList arrayList = new ArrayList(runQuery.getCount());
                    while (runQuery.moveToNext()) {
                        // completed is read as an int: 0 gives false, and any other value, such as
                        // 1, gives true.
                        arrayList.add(new ReplayTheoryEntity(runQuery.getInt(i), runQuery.getInt(i2), runQuery.getInt(i3) != 0));
                    }
                    return arrayList;
                } finally {
                    // The query is not released here. finalize releases it for case 0, which lets
                    // the same instance run again.
                    runQuery.close();
                }
            default:
                replayTheoryDao = this.dao;
                imageResource = this.statement;
                runQuery = DBUtil.query(replayTheoryDao.database, imageResource, false, null);
                try {
                    i = AnrUtils.getColumnIndex(runQuery, "theoryId");
                    i2 = AnrUtils.getColumnIndex(runQuery, "sceneId");
                    i3 = AnrUtils.getColumnIndex(runQuery, "completed");
                    ReplayTheoryEntity replayTheoryEntity;
                    // Only the first row is read, and with no match null is returned.
                    if (runQuery.moveToFirst()) {
                        replayTheoryEntity = new ReplayTheoryEntity(runQuery.getInt(i), runQuery.getInt(i2), runQuery.getInt(i3) != 0);
                    } else {
                        replayTheoryEntity = null;
                    }
                    return replayTheoryEntity;
                } finally {
                    runQuery.close();
                    imageResource.release();
                }
        }
    }

    @Override
    public final void finalize() throws Throwable {
        switch (this.caseIndex) {
            case 0:
                this.statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
