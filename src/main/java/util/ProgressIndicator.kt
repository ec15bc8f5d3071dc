package util

import app.icon.buildCacheFileName
import app.mediafile.MediaFileModelDb
import network.media.MediaFileModelNetwork

/**
 * Turns a downloaded media file's network model into its stored model; the file path is the
 * cache name the download was saved under.
 */
object ProgressIndicator {
    fun toDbValue(media: MediaFileModelNetwork): MediaFileModelDb =
        MediaFileModelDb(media.fileUrl, media.fileUrl.buildCacheFileName(), media.fileType, media.fileVersion)
}
