/*
 * Pairs a Room database with an insertion adapter; DaoCallable inserts through it and
 * StatusQueryTask queries its database.
 */
package status.data;

import androidx.room.RoomDatabase;

import app.shared.InsertionAdapter;

public final class StatusDao {
    public final RoomDatabase database;
    public final InsertionAdapter insertionAdapter;

    public StatusDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(this, database, 23);
    }
}
