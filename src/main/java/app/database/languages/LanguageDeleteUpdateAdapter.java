/*
 * Supplies Room with the SQL and parameter binding for deleting or updating one LanguageDb row
 * keyed by languageId, choosing between the two by the kind given at construction. Room calls
 * createQuery to get the statement text and bind to fill its placeholders from an entity. bind
 * hands off to bindValues, which writes each nullable string as NULL or text and the boolean as 0
 * or 1.
 */
package app.database.languages;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.prinolix.ed.database.languages.model.LanguageDb;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

public final class LanguageDeleteUpdateAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects the delete statement and any other value selects the update statement, in both
     * createQuery and bindValues.
     */
    public final int kind;

    public LanguageDeleteUpdateAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        int i = this.kind;
        if (i == 0) {
            return "DELETE FROM `LanguageDb` WHERE `languageId` = ?";
        }
        // UPDATE OR REPLACE makes SQLite replace a row that would clash on a unique constraint
        // instead of failing; the eighth placeholder is the key in the WHERE clause.
        return "UPDATE OR REPLACE `LanguageDb` SET `languageId` = ?,`selectButtonText` = ?,`isDisplayedToUsers` = ?,`localisedName` = ?,`myLanguageText` = ?,`iconUrl` = ?,`iconFilePath` = ? WHERE `languageId` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement supportSQLiteStatement, Object obj) {
        int i = this.kind;
        if (i == 0) {
            bindValues(supportSQLiteStatement, (LanguageDb) obj);
        } else {
            bindValues(supportSQLiteStatement, (LanguageDb) obj);
        }
    }

    /**
     * Placeholder numbers must match the order of the ? marks in createQuery: the delete binds
     * only index 1, and the update binds the seven columns at 1 to 7 and the key again at 8.
     */
    public final void bindValues(SupportSQLiteStatement supportSQLiteStatement, LanguageDb languageDb) {
        int i = this.kind;
        if (i == 0) {
            if (languageDb.getLanguageId() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, languageDb.getLanguageId());
            }
        } else {
            if (languageDb.getLanguageId() == null) {
                supportSQLiteStatement.bindNull(1);
            } else {
                supportSQLiteStatement.bindString(1, languageDb.getLanguageId());
            }
            if (languageDb.getSelectButtonText() == null) {
                supportSQLiteStatement.bindNull(2);
            } else {
                supportSQLiteStatement.bindString(2, languageDb.getSelectButtonText());
            }
            // SQLite has no boolean type, so the flag is stored as an integer, true as 1 and false
            // as 0.
            supportSQLiteStatement.bindLong(3, languageDb.isDisplayedToUsers() ? 1 : 0);
            if (languageDb.getLocalisedName() == null) {
                supportSQLiteStatement.bindNull(4);
            } else {
                supportSQLiteStatement.bindString(4, languageDb.getLocalisedName());
            }
            if (languageDb.getMyLanguageText() == null) {
                supportSQLiteStatement.bindNull(5);
            } else {
                supportSQLiteStatement.bindString(5, languageDb.getMyLanguageText());
            }
            if (languageDb.getIconUrl() == null) {
                supportSQLiteStatement.bindNull(6);
            } else {
                supportSQLiteStatement.bindString(6, languageDb.getIconUrl());
            }
            if (languageDb.getIconFilePath() == null) {
                supportSQLiteStatement.bindNull(7);
            } else {
                supportSQLiteStatement.bindString(7, languageDb.getIconFilePath());
            }
            // Binds languageId to the WHERE placeholder, so the row is found by its id while the
            // SET clause writes the same id back.
            if (languageDb.getLanguageId() == null) {
                supportSQLiteStatement.bindNull(8);
            } else {
                supportSQLiteStatement.bindString(8, languageDb.getLanguageId());
            }
        }
    }
}
