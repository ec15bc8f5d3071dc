/*
 * Pairs a Room database with an insertion adapter built from it, used by DaoCallable for name
 * inserts and reads.
 */
package status.data;

import androidx.room.RoomDatabase;

import app.shared.InsertionAdapter;

public final class StatusNameDao {
    public final RoomDatabase database;
    public final InsertionAdapter insertionAdapter;

    public StatusNameDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(this, database, 25);
    }
}
