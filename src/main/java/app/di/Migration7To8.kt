/*
 * Moves the Room database from schema version 7 to 8. It resets a content-cache preference, then
 * drops and recreates the EpisodeEntity and SceneContentEntity tables, so every row in them is
 * lost.
 */
package app.di

import android.content.Context
import app.ui2.PrefsWriterFunction
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

class Migration7To8(context: Context) : Migration(7, 8) {

    // The content version goes back to -1, so the next start downloads the adventure content into
    // the recreated tables.
    val resetCallback: Function0<*> = {
        context.getSharedPreferences("main_content_cache_sp", Context.MODE_PRIVATE).edit()
            .also { PrefsWriterFunction(-1, 3).writeTo(it) }.apply()
    }

    /**
     * The preference reset runs before any SQL and is written with apply(), outside the database
     * transaction, so it stays reset even if a later statement throws.
     */
    override fun migrate(db: SupportSQLiteDatabase) {
        resetCallback()
        
        // Without IF EXISTS, each drop requires its table to exist at version 7.
        db.execSQL("DROP TABLE 'EpisodeEntity'")
        // The recreated columns must match the entity schema Room checks after migrating; single
        // quotes also let order, an SQL keyword, serve as a column name.
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS 'EpisodeEntity' (" +
                    "'episodeId' INTEGER NOT NULL PRIMARY KEY default 0, " +
                    "'seasonId' INTEGER not null default 0, " +
                    "'description' TEXT, " +
                    "'backgroundImage' TEXT, " +
                    "'order' INTEGER not null default 0, " +
                    "'episodeTransform' TEXT not null default '' " +
                    ")"
        )
        db.execSQL("DROP TABLE 'SceneContentEntity'")
        db.execSQL(
            "CREATE TABLE IF NOT EXISTS 'SceneContentEntity' (" +
                    "'sceneId' INTEGER NOT NULL PRIMARY KEY default 0, " +
                    "'info' TEXT, " +
                    "'summary' TEXT, " +
                    "'introduction' TEXT, " +
                    "'welcome' TEXT, " +
                    "'practice' TEXT, " +
                    "'motivation' TEXT, " +
                    "'dialogue' TEXT, " +
                    "'sceneContentVersion' INTEGER not null default 0, " +
                    "'shouldUpdateContent' INTEGER not null default 1 " +
                    ")"
        )
    }

}
