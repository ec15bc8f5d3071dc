/*
 * Keeps the Room database passed in and builds a DatabaseAdapter bound to this object and that
 * database with the code 15.
 */
package app.database.languages;

import androidx.room.RoomDatabase;

import app.shared.DatabaseAdapter;

public final class LanguageDaoImpl {
    public final DatabaseAdapter adapter;
    public final RoomDatabase database;

    public LanguageDaoImpl(RoomDatabase appRoomDatabase) {
        this.database = appRoomDatabase;
        this.adapter = new DatabaseAdapter(this, appRoomDatabase, 15);
        new LanguageDeleteUpdateAdapter(appRoomDatabase, 0);
        new LanguageDeleteUpdateAdapter(appRoomDatabase, 1);
    }
}
