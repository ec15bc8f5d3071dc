/*
 * Room's open helper calls this delegate to create, drop and check the app database.
 * createAllTables runs every CREATE statement and records the identity hash in room_master_table.
 * dropAllTables removes each table named in TABLES and then notifies the open callbacks of a
 * destructive migration. onValidateSchema only checks that each listed table exists. TABLES and
 * CREATE_TABLES must name the same tables: one added only to CREATE_TABLES is left behind on a
 * drop, and one added only to TABLES is reported missing on validation.
 */
package dbschema

import androidx.room.RoomOpenHelper
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import com.prinolix.ed.database.AppDatabase_Impl

/**
 * Creates, drops and checks the tables of AppDatabase for RoomOpenHelper. The caller passes 1 as
 * [kind]; no other value is used.
 */
class AppDatabaseOpenDelegate(
    private val database: AppDatabase_Impl,
    version: Int,
    private val kind: Int,
) : RoomOpenHelper.Delegate(version) {

    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Every statement uses IF NOT EXISTS, so on a file that already holds some tables only the
        // missing ones are created.
        for (sql in CREATE_TABLES) {
            db.execSQL(sql)
        }
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Room compares this stored hash with the one it expects when it opens the file. The fixed
        // id 42 with INSERT OR REPLACE keeps a single row however often this runs.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY_HASH')")
    }

    /**
     * Tables are dropped by their names in TABLES. room_master_table is not in that list, so it
     * survives.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        for (table in TABLES) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }
        // openCallbacks() may return null, in which case the safe call skips the callbacks.
        database.openCallbacks()?.forEach { it.onDestructiveMigration(db) }
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
        // This only forwards to the callbacks and makes no tables itself.
        database.openCallbacks()?.forEach { it.onCreate(db) }
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is attached before the callbacks run, so a callback that reaches it through
        // AppDatabase_Impl finds it already set.
        database.attachOpenedDatabase(db)
        database.openCallbacks()?.forEach { it.onOpen(db) }
    }

    override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Full-text search sync triggers are removed before any migration step runs.
        dropFtsSyncTriggers(db)
    }

    /**
     * Left empty, so nothing runs after a migration.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
    }

    /**
     * Only checks that every table exists; column types and keys are not compared.
     */
    override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // The loop stops at the first missing table, so the failure message names only that one
        // even when several are missing.
        for (table in TABLES) {
            // sqlite_master has one row per table. The name is bound as a parameter and must match
            // exactly, and use closes the cursor even if moveToFirst throws.
            val found = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", arrayOf(table))
                .use { it.moveToFirst() }
            if (!found) {
                return RoomOpenHelper.ValidationResult(false, "$table: table is missing")
            }
        }
        // Every listed table was found, so the schema counts as valid and no message is given.
        return RoomOpenHelper.ValidationResult(true, null)
    }

    private companion object {
        /** Same identity hash AppDatabase_Impl hands to RoomOpenHelper. */
        const val IDENTITY_HASH = "e76c4fe6d470018672bd36bcc675d79f"

        /**
         * These names are matched exactly against sqlite_master, so they must be spelled and cased
         * as in CREATE_TABLES. None of the statements declare foreign keys, so the order of
         * creation and dropping does not matter.
         */
        val TABLES = arrayOf("LanguageDb", "SeasonEntity", "EpisodeEntity", "ChapterEntity",
            "SceneEntity", "LocalizationDB", "CharacterEntity", "SceneContentEntity", "WordEntity",
            "TheoryEntity", "PersonalWordEntity", "AdventureProgressEntity", "CompletedQuizEntity",
            "StatusCategoryEntity", "StatusImageEntity", "StatusNameEntity", "StatusEntity",
            "ArcadeEntity", "BelroVioEntity", "FinalQuizEntity", "CompletedFinalQuizEntity",
            "SceneConfigEntity", "ReplayTheoryEntity")

        // Columns as the DAOs bind and read them; keys as their upserts and deletes use them.
        // EpisodeEntity and SceneContentEntity are the tables Migration7To8 creates.
        val CREATE_TABLES = arrayOf(
            "CREATE TABLE IF NOT EXISTS `LanguageDb` (`languageId` TEXT NOT NULL, `selectButtonText` TEXT NOT NULL, `isDisplayedToUsers` INTEGER NOT NULL, `localisedName` TEXT NOT NULL, `myLanguageText` TEXT NOT NULL, `iconUrl` TEXT NOT NULL, `iconFilePath` TEXT, PRIMARY KEY(`languageId`))",
            "CREATE TABLE IF NOT EXISTS `SeasonEntity` (`seasonId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `description` TEXT, PRIMARY KEY(`seasonId`))",
            "CREATE TABLE IF NOT EXISTS 'EpisodeEntity' (" +
                    "'episodeId' INTEGER NOT NULL PRIMARY KEY default 0, " +
                    "'seasonId' INTEGER not null default 0, " +
                    "'description' TEXT, " +
                    "'backgroundImage' TEXT, " +
                    "'order' INTEGER not null default 0, " +
                    "'episodeTransform' TEXT not null default '' " +
                    ")",
            "CREATE TABLE IF NOT EXISTS `ChapterEntity` (`chapterId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `chapterData` TEXT NOT NULL, PRIMARY KEY(`chapterId`))",
            "CREATE TABLE IF NOT EXISTS `SceneEntity` (`sceneId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `order` INTEGER NOT NULL, `sceneDataDb` TEXT NOT NULL, PRIMARY KEY(`sceneId`))",
            "CREATE TABLE IF NOT EXISTS `LocalizationDB` (`key` TEXT NOT NULL, `name` TEXT NOT NULL, `lcid` TEXT NOT NULL, PRIMARY KEY(`key`, `lcid`))",
            "CREATE TABLE IF NOT EXISTS `CharacterEntity` (`characterId` INTEGER NOT NULL, `name` TEXT NOT NULL, `emotions` TEXT NOT NULL, `characterVersion` INTEGER NOT NULL, PRIMARY KEY(`characterId`))",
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
                    ")",
            "CREATE TABLE IF NOT EXISTS `WordEntity` (`wordId` INTEGER NOT NULL, `sceneContentId` INTEGER NOT NULL, `theoryFrameWordData` TEXT NOT NULL, `theoryFrame` TEXT NOT NULL, PRIMARY KEY(`wordId`))",
            "CREATE TABLE IF NOT EXISTS `TheoryEntity` (`theoryId` INTEGER NOT NULL, `sceneContentId` INTEGER NOT NULL, `sceneTheoryDb` TEXT NOT NULL, `order` INTEGER NOT NULL, PRIMARY KEY(`theoryId`))",
            "CREATE TABLE IF NOT EXISTS `PersonalWordEntity` (`id` INTEGER NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `AdventureProgressEntity` (`sceneId` INTEGER NOT NULL, `sceneProgressData` TEXT NOT NULL, PRIMARY KEY(`sceneId`))",
            "CREATE TABLE IF NOT EXISTS `CompletedQuizEntity` (`chapterId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `isPassed` INTEGER NOT NULL, `completedScenes` TEXT NOT NULL, PRIMARY KEY(`chapterId`))",
            "CREATE TABLE IF NOT EXISTS `StatusCategoryEntity` (`categoryId` INTEGER NOT NULL, `name` TEXT, `color` TEXT, PRIMARY KEY(`categoryId`))",
            "CREATE TABLE IF NOT EXISTS `StatusImageEntity` (`imageId` INTEGER NOT NULL, `image` TEXT, PRIMARY KEY(`imageId`))",
            "CREATE TABLE IF NOT EXISTS `StatusNameEntity` (`nameId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`nameId`))",
            "CREATE TABLE IF NOT EXISTS `StatusEntity` (`statusId` INTEGER NOT NULL, `categoryId` INTEGER, `nameId` INTEGER, `imageId` INTEGER, `trigger` TEXT, `motivationText` TEXT, `order` INTEGER, `profileDescription` TEXT, `isRemoved` INTEGER, PRIMARY KEY(`statusId`))",
            "CREATE TABLE IF NOT EXISTS `ArcadeEntity` (`id` INTEGER NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `BelroVioEntity` (`id` INTEGER NOT NULL, `price` INTEGER NOT NULL, `duration` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `FinalQuizEntity` (`id` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `jaltaLorData` TEXT NOT NULL, PRIMARY KEY(`id`))",
            "CREATE TABLE IF NOT EXISTS `CompletedFinalQuizEntity` (`jaltaLorId` INTEGER NOT NULL, `seasonId` INTEGER NOT NULL, `status` INTEGER NOT NULL, `jaltaLorCertificateData` TEXT, `currentScenesProgress` TEXT NOT NULL, PRIMARY KEY(`jaltaLorId`))",
            "CREATE TABLE IF NOT EXISTS `SceneConfigEntity` (`sceneId` INTEGER NOT NULL, `timer` INTEGER NOT NULL, `gamesCount` INTEGER NOT NULL, PRIMARY KEY(`sceneId`))",
            "CREATE TABLE IF NOT EXISTS `ReplayTheoryEntity` (`theoryId` INTEGER NOT NULL, `sceneId` INTEGER NOT NULL, `completed` INTEGER NOT NULL, PRIMARY KEY(`theoryId`))",
        )
    }
}
