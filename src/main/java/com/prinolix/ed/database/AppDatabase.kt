/*
 * Declares the DAO accessors of the app's Room database as abstract methods, and AppDatabase_Impl
 * in the same package overrides each one with a lazily built instance. Callers reach DAOs only
 * through these methods. Adding a DAO therefore means adding an accessor here plus a lazy field,
 * an override and a type-converter map entry in AppDatabase_Impl.
 */
package com.prinolix.ed.database

import androidx.room.RoomDatabase
import arcadedb.ArcadeDao
import app.chapters.ChapterDao
import app.characters.CharacterRoomDao as CharacterDao
import episode.EpisodeDao
import jaltalor.JaltaLorDao
import app.database.languages.LanguageDaoImpl as LanguageDao
import localizationdata.LocalizationDao
import app.progress.dao.AdventureProgressDaoImpl as AdventureProgressDao
import app.progress.dao.CompletedJaltaLorDao
import app.progress.dao.CompletedQuizDao
import app.progress.dao.PersonalWordDao
import app.progress.dao.ReplayTheoryDao
import app.scenes.SceneDao
import app.scene2.SceneConfigDao
import app.scene4.dao.SceneContentDao
import season.SeasonDao
import status.data.StatusCategoryDao
import status.data.StatusDao
import status.data.StatusImageDao
import status.data.StatusNameDao
import vip.BelroVioDao

/**
 * Two return types are import aliases of concrete classes: LanguageDao stands for LanguageDaoImpl
 * and AdventureProgressDao for AdventureProgressDaoImpl. CharacterDao is an alias of
 * CharacterRoomDao.
 */
abstract class AppDatabase : RoomDatabase() {
    abstract fun languageDao(): LanguageDao
    abstract fun seasonDao(): SeasonDao
    abstract fun episodeDao(): EpisodeDao
    abstract fun chapterDao(): ChapterDao
    abstract fun sceneDao(): SceneDao
    abstract fun localizationDao(): LocalizationDao
    abstract fun sceneContentDao(): SceneContentDao
    abstract fun characterDao(): CharacterDao
    abstract fun personalWordDao(): PersonalWordDao
    abstract fun adventureProgressDao(): AdventureProgressDao
    abstract fun completedQuizDao(): CompletedQuizDao
    abstract fun statusCategoryDao(): StatusCategoryDao
    abstract fun statusImageDao(): StatusImageDao
    abstract fun statusNameDao(): StatusNameDao
    abstract fun statusDao(): StatusDao
    abstract fun arcadeDao(): ArcadeDao
    abstract fun belroVioDao(): BelroVioDao
    abstract fun jaltaLorDao(): JaltaLorDao
    abstract fun completedJaltaLorDao(): CompletedJaltaLorDao
    abstract fun sceneConfigDao(): SceneConfigDao
    abstract fun replayTheoryDao(): ReplayTheoryDao
}
