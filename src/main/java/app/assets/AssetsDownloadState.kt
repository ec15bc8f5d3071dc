package app.assets

/**
 * Outcome of downloading a group of assets, stored in the preferences as [value].
 */
enum class AssetsDownloadState(val value: Int) {
    DOWNLOADED_SUCCESSFULLY(0),
    DOWNLOADED_WITH_ERROR(1),
}
