package status.data;

import app.practice.Database;

import app.shared.InsertionAdapter;

/**
 * Holds the database and the insertion adapter that DaoCallable type 2 uses to insert a
 * StatusEntity.
 */
public final class StatusDao {
    public final Database database;
    public final InsertionAdapter insertionAdapter;

    public StatusDao(final Database database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(this, database, 23);
    }
}
