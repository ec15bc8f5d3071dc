/*
 * Runs a prepared Room query over adventure progress rows and maps each cursor row to an
 * AdventureProgressEntity built from the sceneId int and the nullable sceneProgressData text.
 * caseIndex chooses the result shape: call sends 0 and 1 to queryList for a list, and any other
 * value to a single-row read that yields null when nothing matches. It also decides when the query
 * goes back to Room's pool. For 0 and the single-row path that happens right after the read, and
 * for 1 it happens in finalize. Every path closes its cursor in a finally block.
 */
package app.progress.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import app.quiz.ui.AnrUtils;
import androidx.room.util.DBUtil;

import com.prinolix.ed.database.progress.model.AdventureProgressEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class AdventureProgressQueryCallable implements Callable {
    public final int caseIndex;
    public final AdventureProgressDaoImpl dao;
    /**
     * Ownership passes to this callable. Once a path has released it, this instance must not be
     * called again.
     */
    public final RoomSQLiteQuery statement;

    public AdventureProgressQueryCallable(AdventureProgressDaoImpl adventureProgressDaoImpl, RoomSQLiteQuery supportSQLiteStatement, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dao = adventureProgressDaoImpl;
        this.statement = supportSQLiteStatement;
    }

    /**
     * Column indexes are looked up by name once, before the loop. The list is pre-sized from
     * getCount, so a query with no rows returns an empty list, not null.
     */
    public final ArrayList queryList() {
        AdventureProgressDaoImpl adventureProgressDaoImpl;
        RoomSQLiteQuery imageResource;
        int i;
        int i2;
        Cursor runQuery;
        switch (this.caseIndex) {
            case 0:
                adventureProgressDaoImpl = this.dao;
                imageResource = this.statement;
                runQuery = DBUtil.query(adventureProgressDaoImpl.database, imageResource, false, null);
                try {
                    i = AnrUtils.getColumnIndex(runQuery, "sceneId");
                    i2 = AnrUtils.getColumnIndex(runQuery, "sceneProgressData");
                    ArrayList arrayList = new ArrayList(runQuery.getCount());
                    while (runQuery.moveToNext()) {
                        // isNull is checked first, so a SQL NULL in sceneProgressData becomes a
                        // null field rather than depending on what getString returns for it.
                        arrayList.add(new AdventureProgressEntity(runQuery.getInt(i), runQuery.isNull(i2) ? null : runQuery.getString(i2)));
                    }
                    return arrayList;
                } finally {
                    // The cursor closes before the query is released. Case 0 releases here because
                    // its query is meant for a single run.
                    runQuery.close();
                    imageResource.release();
                }
            default:
                adventureProgressDaoImpl = this.dao;
                imageResource = this.statement;
                runQuery = DBUtil.query(adventureProgressDaoImpl.database, imageResource, false, null);
                try {
                    i = AnrUtils.getColumnIndex(runQuery, "sceneId");
                    i2 = AnrUtils.getColumnIndex(runQuery, "sceneProgressData");
                    ArrayList arrayList2 = new ArrayList(runQuery.getCount());
                    while (runQuery.moveToNext()) {
                        arrayList2.add(new AdventureProgressEntity(runQuery.getInt(i), runQuery.isNull(i2) ? null : runQuery.getString(i2)));
                    }
                    return arrayList2;
                } finally {
                    // This path does not release the query. For case 1 that waits for finalize, so
                    // the bound query stays usable while this object lives.
                    runQuery.close();
                }
        }
    }

    @Override
    public final Object call() {
        AdventureProgressDaoImpl adventureProgressDaoImpl;
        RoomSQLiteQuery imageResource;
        int i;
        int i2;
        Cursor runQuery;
        switch (this.caseIndex) {
            case 0:
            case 1:
                return queryList();
            default:
                adventureProgressDaoImpl = this.dao;
                imageResource = this.statement;
                runQuery = DBUtil.query(adventureProgressDaoImpl.database, imageResource, false, null);
                try {
                    i = AnrUtils.getColumnIndex(runQuery, "sceneId");
                    i2 = AnrUtils.getColumnIndex(runQuery, "sceneProgressData");
                    AdventureProgressEntity adventureProgressEntity;
                    // Only the first row is mapped and any further matches are ignored. For
                    // example, if rows for scenes 3 and 5 both match, the entity comes from
                    // whichever one the cursor lists first. With no rows, null is returned.
                    if (runQuery.moveToFirst()) {
                        adventureProgressEntity = new AdventureProgressEntity(runQuery.getInt(i), runQuery.isNull(i2) ? null : runQuery.getString(i2));
                    } else {
                        adventureProgressEntity = null;
                    }
                    return adventureProgressEntity;
                } finally {
                    runQuery.close();
                    imageResource.release();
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
