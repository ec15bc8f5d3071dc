package status.data;

import app.practice.Database;

import app.shared.InsertionAdapter;

/**
 * Holds the database and the insertion adapter used by DaoCallable types 5 and 6.
 */
public final class StatusNameDao {
    public final Database database;
    public final InsertionAdapter insertionAdapter;

    public StatusNameDao(final Database database) {
        this.database = database;
        this.insertionAdapter = new InsertionAdapter(this, database, 25);
    }
}
