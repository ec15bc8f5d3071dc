package status.data;

import app.practice.Database;

import app.shared.InsertionAdapter;

/**
 * Holds the database and the insertion adapter used by DaoCallable types 0 and 1.
 */
public final class StatusCategoryDao {
    public final Database database;
    public final InsertionAdapter insertionAdapter;

    public StatusCategoryDao(final Database database) {
        this.database = database;
        // The adapter receives the same database that DaoCallable begins transactions on.
        this.insertionAdapter = new InsertionAdapter(this, database, 22);
    }
}
