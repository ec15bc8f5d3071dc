package app.localization

/**
 * The localization repository and the background queries name the Room DAO of the
 * LocalizationDB table by this name.
 */
typealias LocalizationDatabase = localizationdata.LocalizationDao
