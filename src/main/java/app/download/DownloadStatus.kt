package app.download

/**
 * Outcome of a content download as stored in the preferences ("adventure_content_loading_status",
 * "languages_downloaded_status"). A key that was never written reads as -1, which is [UNKNOWN]:
 * no download has been attempted yet.
 */
enum class DownloadStatus(val code: Int) {
    UNKNOWN(-1),
    DOWNLOADED_WITH_ERROR(0),
    DOWNLOADED_SUCCESSFULLY(1);
}
