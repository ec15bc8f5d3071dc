/*
 * Pairs a Room database with an insertion adapter built from it; DaoCallable reads both for
 * category inserts and queries.
 */
package status.data;

import androidx.room.RoomDatabase;

import app.shared.InsertionAdapter;

public final class StatusCategoryDao {
    public final RoomDatabase database;
    public final InsertionAdapter insertionAdapter;

    public StatusCategoryDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(this, database, 22);
    }
}
