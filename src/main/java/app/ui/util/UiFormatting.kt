package app.ui.util

/**
 * The cache file name the content downloads are stored under; see [UiHelpers.buildCacheFileName].
 */
fun buildCacheFileName(filePath: String): String = UiHelpers.buildCacheFileName(filePath)

/**
 * This timestamp (milliseconds) as "dd.MM.yyyy"; see [UiHelpers.formatDate].
 */
fun Long.formatDate(): String = UiHelpers.formatDate(this)
