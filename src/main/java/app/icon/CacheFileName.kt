package app.icon

import app.ui.util.UiHelpers

/**
 * Name of the folder under filesDir that keeps the download of this URL: the one cache name the app's downloads are
 * stored and read under ([UiHelpers.buildCacheFileName]; the bundled intro characters are named so too).
 */
fun String.buildCacheFileName(): String = UiHelpers.buildCacheFileName(this)
