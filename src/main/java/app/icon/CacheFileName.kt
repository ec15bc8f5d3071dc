package app.icon

/**
 * Name of the folder under filesDir that keeps the download of this URL: the URL's last path
 * segment without query and extension, e.g. ".../voices/anna.riv?v=3" gives "anna".
 */
fun String.buildCacheFileName(): String =
    substringBefore('?').substringAfterLast('/').substringBeforeLast('.')
