package status.data;

import app.practice.Database;

import app.shared.InsertionAdapter;

/**
 * Holds the database and the insertion adapter used by DaoCallable types 3 and 4.
 */
public final class StatusImageDao {
    public final Database database;
    public final InsertionAdapter insertionAdapter;

    public StatusImageDao(final Database database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(this, database, 24);
    }
}
