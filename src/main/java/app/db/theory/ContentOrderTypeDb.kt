package app.db.theory

/**
 * Which list of an ordered theory frame a ContentOrderDb entry points into; dataId is the id there.
 */
enum class ContentOrderTypeDb {
    ICON,
    SENTENCE,
    TABLE,
    EXAMPLE,
}
