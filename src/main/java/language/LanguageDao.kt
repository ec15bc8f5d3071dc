package language

/**
 * The app database builds its language DAO as the hand-written Room DAO of the LanguageDb table.
 */
typealias LanguageDao = app.database.languages.LanguageDaoImpl
