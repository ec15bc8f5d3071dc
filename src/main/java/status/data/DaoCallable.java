/*
 * Wraps one Room database operation as a Callable, with the type fixed at construction deciding
 * what call() does. Insert types delegate to insertInTransaction(), which writes the argument
 * entity through the DAO's insertion adapter inside a transaction and returns Unit. Query types
 * run the argument query on the DAO's database and map the cursor rows to entities: single-row
 * reads return one entity or null, and the default branch returns a list. Every query branch
 * releases its query in finally, so an instance with a query type can run only once.
 */
package status.data;

import android.database.Cursor;

import app.quiz.ui.AnrUtils;
import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import vip.BelroVioDaoImpl;

import com.prinolix.ed.database.status.model.category.StatusCategoryEntity;
import com.prinolix.ed.database.status.model.image.StatusImageEntity;
import com.prinolix.ed.database.status.model.name.StatusNameEntity;
import com.prinolix.ed.database.status.model.status.StatusEntity;
import com.prinolix.ed.database.vip.model.BelroVioEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.Unit;

/**
 * Runs one DAO operation chosen by type: an insert wrapped in a transaction, or a query mapped to
 * entities. The classes of dao and argument must match the type. Types 0 and 1 take a
 * StatusCategoryDao, 2 a StatusDao, 3 and 4 a StatusImageDao, 5 and 6 a StatusNameDao, and any
 * other value a BelroVioDaoImpl (the belro-vio DAO). A mismatch fails with ClassCastException at the cast.
 */
public final class DaoCallable implements Callable {
    // Selects the DAO operation performed by call()
    public final int type;
    /**
     * Held as Object and cast in each branch with no check beforehand, so its runtime class has to
     * match what the type selects.
     */
    public final Object dao;
    /**
     * For insert types this is the entity to insert; for query types it is the RoomSQLiteQuery that
     * is run and then released.
     */
    public final Object argument;

    /**
     * Stores the three values without checking them, so a mismatch between type, dao and argument
     * only shows up when call() runs.
     */
    public DaoCallable(final Object dao, final int type, final Object argument) {
        this.type = type;
        this.dao = dao;
        this.argument = argument;
    }

    /**
     * Begins a transaction on the DAO's database, inserts the argument through that DAO's
     * insertion adapter, marks the transaction successful and ends it in finally. If insert
     * throws, setTransactionSuccessful is skipped, so endTransaction rolls the write back and the
     * exception propagates to the caller. Types 1, 4 and 6 have no case here, so calling this
     * method directly with one of them reaches the default branch and casts dao to
     * BelroVioDaoImpl.
     */
    public final Unit insertInTransaction() {
        switch (this.type) {
            case 0: {
                final StatusCategoryDao statusCategoryDao = (StatusCategoryDao)this.dao;
                // Both locals read the same database field; beginTransaction runs on the first and
                // endTransaction on the second, so they pair up on one database.
                final RoomDatabase database = statusCategoryDao.database;
                final RoomDatabase transactionDatabase = statusCategoryDao.database;
                database.beginTransaction();
                try {
                    statusCategoryDao.insertionAdapter.insert((StatusCategoryEntity)this.argument);
                    // Reached only when insert returned normally; without this mark,
                    // endTransaction would roll back even a successful insert.
                    statusCategoryDao.database.setTransactionSuccessful();
                    // Returning from inside try still runs the finally block, so the transaction
                    // is ended and committed before Unit reaches the caller.
                    return Unit.INSTANCE;
                }
                finally {
                    transactionDatabase.endTransaction();
                }
            }
            // Same begin, insert, mark and end order as case 0, here for a StatusEntity through
            // the status DAO.
            case 2: {
                final StatusDao statusDao = (StatusDao)this.dao;
                final RoomDatabase database = statusDao.database;
                final RoomDatabase transactionDatabase = statusDao.database;
                database.beginTransaction();
                try {
                    statusDao.insertionAdapter.insert((StatusEntity)this.argument);
                    statusDao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    transactionDatabase.endTransaction();
                }
            }
            // Same transaction order, here for a StatusImageEntity through the image DAO.
            case 3: {
                final StatusImageDao statusImageDao = (StatusImageDao)this.dao;
                final RoomDatabase database = statusImageDao.database;
                final RoomDatabase transactionDatabase = statusImageDao.database;
                database.beginTransaction();
                try {
                    statusImageDao.insertionAdapter.insert((StatusImageEntity)this.argument);
                    statusImageDao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    transactionDatabase.endTransaction();
                }
            }
            // Same transaction order, here for a StatusNameEntity through the name DAO.
            case 5: {
                final StatusNameDao statusNameDao = (StatusNameDao)this.dao;
                final RoomDatabase database = statusNameDao.database;
                final RoomDatabase transactionDatabase = statusNameDao.database;
                database.beginTransaction();
                try {
                    statusNameDao.insertionAdapter.insert((StatusNameEntity)this.argument);
                    statusNameDao.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    transactionDatabase.endTransaction();
                }
            }
            // Reached from call() only for type 7, which writes a BelroVioEntity through
            // the belro-vio DAO's insertion adapter.
            default: {
                // Reads the database and the adapter through getters instead of fields, but keeps
                // the same begin, insert, mark and end order.
                final BelroVioDaoImpl repositoryImpl = (BelroVioDaoImpl)this.dao;
                final RoomDatabase database = repositoryImpl.getDatabase();
                final RoomDatabase transactionDatabase = repositoryImpl.getDatabase();
                database.beginTransaction();
                try {
                    repositoryImpl.getInsertionAdapter().insert((BelroVioEntity)this.argument);
                    repositoryImpl.getDatabase().setTransactionSuccessful();
                    return Unit.INSTANCE;
                }
                finally {
                    transactionDatabase.endTransaction();
                }
            }
        }
    }

    /**
     * Every query branch closes its cursor and releases the query in finally. Both are freed even
     * when a column lookup or read throws, and calling again on the same instance would reuse a
     * query that has already been released.
     */
    @Override
    public final Object call() {
        // Types 0, 2, 3, 5 and 7 insert, and types 1, 4 and 6 read a single row. Every other
        // value, including negative ones and values above 7, lists BelroVioEntity rows.
        switch (this.type) {
            case 0: {
                return insertInTransaction();
            }
            case 1: {
                final RoomDatabase database = ((StatusCategoryDao)this.dao).database;
                final RoomSQLiteQuery imageResource = (RoomSQLiteQuery)this.argument;
                // Runs the argument query against the category DAO's database and passes null for
                // the cancellation signal.
                final Cursor cursor = DBUtil.query(database, imageResource, false, null);
                try {
                    // Each column index is resolved by name once, before any row is read, and
                    // reused for the reads below.
                    final int categoryIdIndex = AnrUtils.columnIndex(cursor, "categoryId");
                    final int nameIndex = AnrUtils.columnIndex(cursor, "name");
                    final int colorIndex = AnrUtils.columnIndex(cursor, "color");
                    StatusCategoryEntity entity = null;
                    // Only the first row is read. An empty result leaves entity null, so the
                    // caller gets null rather than an exception, and any extra rows are ignored.
                    if (cursor.moveToFirst()) {
                        // categoryId is read with no null check, unlike name and color, which turn
                        // SQL NULL into a Java null.
                        final int categoryId = cursor.getInt(categoryIdIndex);
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        }
                        else {
                            name = cursor.getString(nameIndex);
                        }
                        String color = null;
                        if (!cursor.isNull(colorIndex)) {
                            color = cursor.getString(colorIndex);
                        }
                        entity = new StatusCategoryEntity(categoryId, name, color);
                    }
                    return entity;
                }
                finally {
                    // Close runs before release, and both run whether the mapping returned a value
                    // or threw.
                    cursor.close();
                    // release() hands the query object back to Room's shared pool, so the argument
                    // must not be used after this call.
                    imageResource.release();
                }
            }
            case 2: {
                return insertInTransaction();
            }
            case 3: {
                return insertInTransaction();
            }
            case 4: {
                final RoomDatabase database = ((StatusImageDao)this.dao).database;
                final RoomSQLiteQuery imageResource = (RoomSQLiteQuery)this.argument;
                // Same single-row pattern as type 1: the first row becomes a StatusImageEntity,
                // and an empty result yields null.
                final Cursor cursor = DBUtil.query(database, imageResource, false, null);
                try {
                    final int imageIdIndex = AnrUtils.columnIndex(cursor, "imageId");
                    final int imageIndex = AnrUtils.columnIndex(cursor, "image");
                    StatusImageEntity entity = null;
                    if (cursor.moveToFirst()) {
                        final int imageId = cursor.getInt(imageIdIndex);
                        String image;
                        if (cursor.isNull(imageIndex)) {
                            image = null;
                        }
                        else {
                            image = cursor.getString(imageIndex);
                        }
                        entity = new StatusImageEntity(imageId, image);
                    }
                    return entity;
                }
                finally {
                    cursor.close();
                    imageResource.release();
                }
            }
            case 5: {
                return insertInTransaction();
            }
            case 6: {
                final RoomDatabase database = ((StatusNameDao)this.dao).database;
                final RoomSQLiteQuery imageResource = (RoomSQLiteQuery)this.argument;
                // Same single-row pattern again: the first row becomes a StatusNameEntity with a
                // nullable name, and no rows yields null.
                final Cursor cursor = DBUtil.query(database, imageResource, false, null);
                try {
                    final int nameIdIndex = AnrUtils.columnIndex(cursor, "nameId");
                    final int nameIndex = AnrUtils.columnIndex(cursor, "name");
                    StatusNameEntity entity = null;
                    if (cursor.moveToFirst()) {
                        final int nameId = cursor.getInt(nameIdIndex);
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        }
                        else {
                            name = cursor.getString(nameIndex);
                        }
                        entity = new StatusNameEntity(nameId, name);
                    }
                    return entity;
                }
                finally {
                    cursor.close();
                    imageResource.release();
                }
            }
            case 7: {
                return insertInTransaction();
            }
            default: {
                final RoomDatabase database = ((BelroVioDaoImpl)this.dao).getDatabase();
                final RoomSQLiteQuery imageResource = (RoomSQLiteQuery)this.argument;
                final Cursor cursor = DBUtil.query(database, imageResource, false, null);
                try {
                    final int idIndex = AnrUtils.columnIndex(cursor, "id");
                    final int priceIndex = AnrUtils.columnIndex(cursor, "price");
                    final int durationIndex = AnrUtils.columnIndex(cursor, "duration");
                    final int nameIndex = AnrUtils.columnIndex(cursor, "name");
                    // The list is presized to the row count, so 4 rows give an initial capacity of
                    // 4. An empty result returns an empty list, not null.
                    final ArrayList products = new ArrayList<BelroVioEntity>(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row
                    // exactly once, in the order the query returns them.
                    while (cursor.moveToNext()) {
                        // id, price and duration are read as ints without a null check; only name
                        // maps SQL NULL to null.
                        final int id = cursor.getInt(idIndex);
                        final int price = cursor.getInt(priceIndex);
                        final int duration = cursor.getInt(durationIndex);
                        String name;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        }
                        else {
                            name = cursor.getString(nameIndex);
                        }
                        products.add(
                            new BelroVioEntity(id, price, duration, name)
                        );
                    }
                    return products;
                }
                finally {
                    cursor.close();
                    imageResource.release();
                }
            }
        }
    }
}
