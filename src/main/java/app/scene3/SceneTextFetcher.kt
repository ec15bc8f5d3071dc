/*
 * Downloads one media file through the user repository, naming the cache file after its URL and
 * using its version as the file identity.
 */
package app.scene3

import app.ui.util.UiHelpers
import network.media.MediaFileModelNetwork

class SceneTextFetcher(
    private val userRepository: SceneContentLoader2,
    private val fileData: MediaFileModelNetwork,
) {
    suspend fun fetch() =
        userRepository.userRepository.downloadFile(
            fileUrl = fileData.fileUrl,
            fileName = UiHelpers.buildCacheFileName(fileData.fileUrl),
            fileExtension = "",
            fileIdentity = fileData.fileVersion.toString()
        )
}
