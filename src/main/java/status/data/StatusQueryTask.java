/*
 * Runs one Room query on the status DAO's database and maps the rows to StatusEntity objects, with
 * the type choosing the shape of the result. call() handles type 0 itself and returns a list of
 * every row. Every other type goes to queryEntity(), whose three branches are identical and return
 * the first row as one entity, or null when there are no rows. Both paths read the same nine
 * columns with the same null handling, and both close the cursor and release the query in finally.
 * Because the query is released after one run, each instance serves a single call.
 */
package status.data;

import android.database.Cursor;

import app.quiz.ui.AnrUtils;
import androidx.room.util.DBUtil;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import com.prinolix.ed.database.status.model.status.StatusEntity;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class StatusQueryTask implements Callable {
    // Selects the query performed by call()
    public final int type;
    /**
     * Only its database field is used here, as the target of every query this task runs.
     */
    public final StatusDao dao;
    /**
     * Released at the end of the first call() whatever the type, so after it is passed in it
     * belongs to this task alone.
     */
    public final RoomSQLiteQuery query;

    /**
     * The type comes last here but first in the field order. Nothing is checked, so any int is
     * accepted.
     */
    public StatusQueryTask(final StatusDao dao, final RoomSQLiteQuery query, final int type) {
        this.type = type;
        this.dao = dao;
        this.query = query;
    }

    /**
     * Returns at most one StatusEntity, built from the first row of the query. The cases for 1, 2
     * and any other value run the same mapping, so the result does not depend on which type is
     * set. Type 0 would also reach the default branch if this method were called directly rather
     * than through call().
     */
    public final StatusEntity queryEntity() {
        final RoomSQLiteQuery query = this.query;
        final StatusDao dao = this.dao;
        switch (this.type) {
            case 1: {
                final RoomDatabase database = dao.database;
                // The returned cursor is positioned before the first row, which is why moveToFirst
                // is needed before any value is read.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // All nine column positions are looked up by name once, before any row is
                    // touched, and then reused for every read.
                    final int statusIdIndex = AnrUtils.columnIndex(cursor, "statusId");
                    final int categoryIdIndex = AnrUtils.columnIndex(cursor, "categoryId");
                    final int nameIdIndex = AnrUtils.columnIndex(cursor, "nameId");
                    final int imageIdIndex = AnrUtils.columnIndex(cursor, "imageId");
                    final int triggerIndex = AnrUtils.columnIndex(cursor, "trigger");
                    final int motivationTextIndex = AnrUtils.columnIndex(cursor, "motivationText");
                    final int orderIndex = AnrUtils.columnIndex(cursor, "order");
                    final int profileDescriptionIndex = AnrUtils.columnIndex(cursor, "profileDescription");
                    final int isRemovedIndex = AnrUtils.columnIndex(cursor, "isRemoved");
                    StatusEntity entity = null;
                    // An empty result skips this block and returns null; rows after the first are
                    // never read.
                    if (cursor.moveToFirst()) {
                        // statusId is the only column read as a plain int with no null check; the
                        // other eight turn SQL NULL into Java null.
                        final int statusId = cursor.getInt(statusIdIndex);
                        Integer categoryId;
                        // Nullable integer columns are boxed into Integer, so a NULL stays
                        // distinct from a stored 0.
                        if (cursor.isNull(categoryIdIndex)) {
                            categoryId = null;
                        }
                        else {
                            categoryId = cursor.getInt(categoryIdIndex);
                        }
                        Integer nameId;
                        if (cursor.isNull(nameIdIndex)) {
                            nameId = null;
                        }
                        else {
                            nameId = cursor.getInt(nameIdIndex);
                        }
                        Integer imageId;
                        if (cursor.isNull(imageIdIndex)) {
                            imageId = null;
                        }
                        else {
                            imageId = cursor.getInt(imageIdIndex);
                        }
                        String trigger;
                        // String columns get the same isNull check, so NULL becomes null and is
                        // kept apart from an empty string.
                        if (cursor.isNull(triggerIndex)) {
                            trigger = null;
                        }
                        else {
                            trigger = cursor.getString(triggerIndex);
                        }
                        String motivationText;
                        if (cursor.isNull(motivationTextIndex)) {
                            motivationText = null;
                        }
                        else {
                            motivationText = cursor.getString(motivationTextIndex);
                        }
                        Integer order;
                        if (cursor.isNull(orderIndex)) {
                            order = null;
                        }
                        else {
                            order = cursor.getInt(orderIndex);
                        }
                        String profileDescription;
                        if (cursor.isNull(profileDescriptionIndex)) {
                            profileDescription = null;
                        }
                        else {
                            profileDescription = cursor.getString(profileDescriptionIndex);
                        }
                        // Read as a nullable Integer first, so the Boolean conversion below can
                        // tell NULL apart from 0.
                        Integer isRemovedValue;
                        if (cursor.isNull(isRemovedIndex)) {
                            isRemovedValue = null;
                        }
                        else {
                            isRemovedValue = cursor.getInt(isRemovedIndex);
                        }
                        // isRemoved is stored as an integer: 0 gives false, any other value such
                        // as 1 or 5 gives true, and NULL stays null instead of defaulting to
                        // false.
                        Boolean isRemoved = null;
                        if (isRemovedValue != null) {
                            isRemoved = isRemovedValue != 0;
                        }
                        // Arguments are passed in the order the columns were read above, so any
                        // change to the StatusEntity constructor has to keep these positions
                        // aligned.
                        entity = new StatusEntity(statusId, categoryId, nameId, imageId, trigger, motivationText, order, profileDescription, isRemoved);
                    }
                    return entity;
                }
                finally {
                    // The cursor is closed and the query released even when a read throws; after
                    // release, this task's query cannot be used again.
                    cursor.close();
                    query.release();
                }
            }
            // Same column lookups, null handling and first-row-or-null result as case 1, on the
            // same database and query.
            case 2: {
                final RoomDatabase database = dao.database;
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    final int statusIdIndex = AnrUtils.columnIndex(cursor, "statusId");
                    final int categoryIdIndex = AnrUtils.columnIndex(cursor, "categoryId");
                    final int nameIdIndex = AnrUtils.columnIndex(cursor, "nameId");
                    final int imageIdIndex = AnrUtils.columnIndex(cursor, "imageId");
                    final int triggerIndex = AnrUtils.columnIndex(cursor, "trigger");
                    final int motivationTextIndex = AnrUtils.columnIndex(cursor, "motivationText");
                    final int orderIndex = AnrUtils.columnIndex(cursor, "order");
                    final int profileDescriptionIndex = AnrUtils.columnIndex(cursor, "profileDescription");
                    final int isRemovedIndex = AnrUtils.columnIndex(cursor, "isRemoved");
                    StatusEntity entity = null;
                    // As in case 1, an empty cursor leaves entity null, and only the first row is
                    // mapped.
                    if (cursor.moveToFirst()) {
                        final int statusId = cursor.getInt(statusIdIndex);
                        Integer categoryId;
                        if (cursor.isNull(categoryIdIndex)) {
                            categoryId = null;
                        }
                        else {
                            categoryId = cursor.getInt(categoryIdIndex);
                        }
                        Integer nameId;
                        if (cursor.isNull(nameIdIndex)) {
                            nameId = null;
                        }
                        else {
                            nameId = cursor.getInt(nameIdIndex);
                        }
                        Integer imageId;
                        if (cursor.isNull(imageIdIndex)) {
                            imageId = null;
                        }
                        else {
                            imageId = cursor.getInt(imageIdIndex);
                        }
                        String trigger;
                        if (cursor.isNull(triggerIndex)) {
                            trigger = null;
                        }
                        else {
                            trigger = cursor.getString(triggerIndex);
                        }
                        String motivationText;
                        if (cursor.isNull(motivationTextIndex)) {
                            motivationText = null;
                        }
                        else {
                            motivationText = cursor.getString(motivationTextIndex);
                        }
                        Integer order;
                        if (cursor.isNull(orderIndex)) {
                            order = null;
                        }
                        else {
                            order = cursor.getInt(orderIndex);
                        }
                        String profileDescription;
                        if (cursor.isNull(profileDescriptionIndex)) {
                            profileDescription = null;
                        }
                        else {
                            profileDescription = cursor.getString(profileDescriptionIndex);
                        }
                        Integer isRemovedValue;
                        if (cursor.isNull(isRemovedIndex)) {
                            isRemovedValue = null;
                        }
                        else {
                            isRemovedValue = cursor.getInt(isRemovedIndex);
                        }
                        // Same integer-to-Boolean rule: 0 maps to false, non-zero to true, NULL to
                        // null.
                        Boolean isRemoved = null;
                        if (isRemovedValue != null) {
                            isRemoved = isRemovedValue != 0;
                        }
                        entity = new StatusEntity(statusId, categoryId, nameId, imageId, trigger, motivationText, order, profileDescription, isRemoved);
                    }
                    return entity;
                }
                finally {
                    cursor.close();
                    query.release();
                }
            }
            // Also identical to case 1. Any type other than 1 and 2 takes this path, including 0
            // when this method is called directly.
            default: {
                final RoomDatabase database = dao.database;
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    final int statusIdIndex = AnrUtils.columnIndex(cursor, "statusId");
                    final int categoryIdIndex = AnrUtils.columnIndex(cursor, "categoryId");
                    final int nameIdIndex = AnrUtils.columnIndex(cursor, "nameId");
                    final int imageIdIndex = AnrUtils.columnIndex(cursor, "imageId");
                    final int triggerIndex = AnrUtils.columnIndex(cursor, "trigger");
                    final int motivationTextIndex = AnrUtils.columnIndex(cursor, "motivationText");
                    final int orderIndex = AnrUtils.columnIndex(cursor, "order");
                    final int profileDescriptionIndex = AnrUtils.columnIndex(cursor, "profileDescription");
                    final int isRemovedIndex = AnrUtils.columnIndex(cursor, "isRemoved");
                    StatusEntity entity = null;
                    // Only the first row is mapped here as well; no rows means null comes back to
                    // call().
                    if (cursor.moveToFirst()) {
                        final int statusId = cursor.getInt(statusIdIndex);
                        Integer categoryId;
                        if (cursor.isNull(categoryIdIndex)) {
                            categoryId = null;
                        }
                        else {
                            categoryId = cursor.getInt(categoryIdIndex);
                        }
                        Integer nameId;
                        if (cursor.isNull(nameIdIndex)) {
                            nameId = null;
                        }
                        else {
                            nameId = cursor.getInt(nameIdIndex);
                        }
                        Integer imageId;
                        if (cursor.isNull(imageIdIndex)) {
                            imageId = null;
                        }
                        else {
                            imageId = cursor.getInt(imageIdIndex);
                        }
                        String trigger;
                        if (cursor.isNull(triggerIndex)) {
                            trigger = null;
                        }
                        else {
                            trigger = cursor.getString(triggerIndex);
                        }
                        String motivationText;
                        if (cursor.isNull(motivationTextIndex)) {
                            motivationText = null;
                        }
                        else {
                            motivationText = cursor.getString(motivationTextIndex);
                        }
                        Integer order;
                        if (cursor.isNull(orderIndex)) {
                            order = null;
                        }
                        else {
                            order = cursor.getInt(orderIndex);
                        }
                        String profileDescription;
                        if (cursor.isNull(profileDescriptionIndex)) {
                            profileDescription = null;
                        }
                        else {
                            profileDescription = cursor.getString(profileDescriptionIndex);
                        }
                        Integer isRemovedValue;
                        if (cursor.isNull(isRemovedIndex)) {
                            isRemovedValue = null;
                        }
                        else {
                            isRemovedValue = cursor.getInt(isRemovedIndex);
                        }
                        // isRemoved conversion matches the other branches, so every single-row
                        // path reports the same Boolean for the same stored value.
                        Boolean isRemoved = null;
                        if (isRemovedValue != null) {
                            isRemoved = isRemovedValue != 0;
                        }
                        entity = new StatusEntity(statusId, categoryId, nameId, imageId, trigger, motivationText, order, profileDescription, isRemoved);
                    }
                    return entity;
                }
                finally {
                    // Frees the cursor and the query in the same order as the other branches,
                    // whether or not the mapping succeeded.
                    cursor.close();
                    query.release();
                }
            }
        }
    }

    /**
     * Type 0 returns an ArrayList of every row, while types 1, 2 and any other value, such as 3 or
     * -1, return queryEntity()'s single entity or null. The declared return type is Object, so
     * callers must know the type to cast the result to a list or to an entity.
     */
    @Override
    public final Object call() {
        switch (this.type) {
            case 0: {
                final RoomDatabase database = this.dao.database;
                final RoomSQLiteQuery query = this.query;
                // Runs the stored query on the status DAO's database and passes null for the
                // cancellation signal.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    final int statusIdIndex = AnrUtils.columnIndex(cursor, "statusId");
                    final int categoryIdIndex = AnrUtils.columnIndex(cursor, "categoryId");
                    final int nameIdIndex = AnrUtils.columnIndex(cursor, "nameId");
                    final int imageIdIndex = AnrUtils.columnIndex(cursor, "imageId");
                    final int triggerIndex = AnrUtils.columnIndex(cursor, "trigger");
                    final int motivationTextIndex = AnrUtils.columnIndex(cursor, "motivationText");
                    final int orderIndex = AnrUtils.columnIndex(cursor, "order");
                    final int profileDescriptionIndex = AnrUtils.columnIndex(cursor, "profileDescription");
                    final int isRemovedIndex = AnrUtils.columnIndex(cursor, "isRemoved");
                    // Presized to the row count, so 3 rows give an initial capacity of 3. An empty
                    // result returns an empty list, never null.
                    final ArrayList statuses = new ArrayList<StatusEntity>(cursor.getCount());
                    // moveToNext from the starting position before the first row visits every row
                    // exactly once, in the order the query returns them.
                    while (cursor.moveToNext()) {
                        // As in queryEntity, statusId is read with no null check, while the
                        // remaining columns are nullable.
                        final int statusId = cursor.getInt(statusIdIndex);
                        Integer categoryId;
                        if (cursor.isNull(categoryIdIndex)) {
                            categoryId = null;
                        }
                        else {
                            categoryId = cursor.getInt(categoryIdIndex);
                        }
                        Integer nameId;
                        if (cursor.isNull(nameIdIndex)) {
                            nameId = null;
                        }
                        else {
                            nameId = cursor.getInt(nameIdIndex);
                        }
                        Integer imageId;
                        if (cursor.isNull(imageIdIndex)) {
                            imageId = null;
                        }
                        else {
                            imageId = cursor.getInt(imageIdIndex);
                        }
                        String trigger;
                        if (cursor.isNull(triggerIndex)) {
                            trigger = null;
                        }
                        else {
                            trigger = cursor.getString(triggerIndex);
                        }
                        String motivationText;
                        if (cursor.isNull(motivationTextIndex)) {
                            motivationText = null;
                        }
                        else {
                            motivationText = cursor.getString(motivationTextIndex);
                        }
                        Integer order;
                        if (cursor.isNull(orderIndex)) {
                            order = null;
                        }
                        else {
                            order = cursor.getInt(orderIndex);
                        }
                        String profileDescription;
                        if (cursor.isNull(profileDescriptionIndex)) {
                            profileDescription = null;
                        }
                        else {
                            profileDescription = cursor.getString(profileDescriptionIndex);
                        }
                        Integer isRemovedValue;
                        // Read as a nullable Integer first, so the Boolean below keeps NULL apart
                        // from 0.
                        if (cursor.isNull(isRemovedIndex)) {
                            isRemovedValue = null;
                        }
                        else {
                            isRemovedValue = cursor.getInt(isRemovedIndex);
                        }
                        Boolean isRemoved = null;
                        if (isRemovedValue != null) {
                            isRemoved = isRemovedValue != 0;
                        }
                        // Each row becomes a new StatusEntity with the same mapping as
                        // queryEntity: for example, an isRemoved of 0 gives false, 2 gives true,
                        // and NULL gives null.
                        statuses.add(new StatusEntity(statusId, categoryId, nameId, imageId, trigger, motivationText, order, profileDescription, isRemoved));
                    }
                    return statuses;
                }
                finally {
                    // The list is returned only after close and release have run, and it holds
                    // finished entities, so it stays usable after the cursor is gone.
                    cursor.close();
                    query.release();
                }
            }
            // Delegates to queryEntity, which switches on the same type again and takes its own
            // case 1.
            case 1: {
                return queryEntity();
            }
            case 2: {
                return queryEntity();
            }
            // Any type other than 0, 1 and 2 reaches queryEntity's default branch, which maps the
            // first row in the same way.
            default: {
                return queryEntity();
            }
        }
    }
}
