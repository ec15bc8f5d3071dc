package app.conversions

import app.download.DownloadStatus

/** The status stored under [code]; a code no status has (the -1 of an unwritten key) is UNKNOWN. */
fun downloadStatusOf(code: Int): DownloadStatus =
    DownloadStatus.entries.firstOrNull { it.code == code } ?: DownloadStatus.UNKNOWN
