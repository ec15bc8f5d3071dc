/*
 * Downloads a file into a subfolder of the app's internal files directory, and skips the network
 * when a file named identity plus extension is already there. Before that check, it deletes one
 * file in the subfolder whose name differs from that target. A downloaded stream goes to FileSaver
 * on the IO dispatcher. A failed save is logged to the analytics reporter, and both save and
 * network results are returned to the caller.
 */
package app.icon

import app.analytics.AnalyticsReporter
import android.content.Context
import app.system.AppEnvironment
import app.download2.DownloadRepository
import java.io.File
import java.io.InputStream
import app.files.FileSaver
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FileDownloader(
    private val context: Context,
    private val fileNetworkRepository: DownloadRepository,
    private val fileCacheRepository: AppEnvironment,
    private val developerAnalyticsRepository: AnalyticsReporter
) {
    /**
     * 파일 저장
     *
     * @param fileUrl 다운로드할 URL
     * @param fileName 파일을 저장할 하위 폴더 이름
     * @param fileExtension 파일 확장자
     * @param fileIdentity 동일한 파일 이름으로 저장할 때 식별값. 방어 로직에도 사용
     *
     * @return [Result]
     */
    suspend fun downloadFile(
        fileUrl: String,
        fileName: String,
        fileExtension: String,
        fileIdentity: String
    ): Result {
        // 폴더 안에서 현재 식별값과 다른 첫 번째 파일을 삭제
        val saveDirectory = context.filesDir.listFiles()
        // Only the first non-matching file in listFiles order is deleted, and the delete result is
        // ignored. For example, with identity "v2" and ".png", a folder holding "v1.png" and
        // "v2.png" loses "v1.png".
        saveDirectory?.firstOrNull { saveFile ->
            saveFile.name == fileName
        }?.listFiles()?.firstOrNull { file ->
            file.name != fileIdentity + fileExtension
        }?.delete()

        val saveFile = File(context.filesDir, fileName)
        // listFiles returns null when the path is not a directory, so the == true comparison turns
        // that case into false.
        val isExistFile = (saveFile.exists() && saveFile.listFiles()?.any { file ->
            file.name == fileIdentity + fileExtension
        } == true)

        if (isExistFile) {
            // A cache hit returns the folder name, not a full path.
            return RemoteSuccessResult(fileName)
        }

        return when(val result = fileNetworkRepository.downloadFile(fileUrl)) {
            is RemoteSuccessResult -> {
                // The success payload must be an InputStream; any other type throws
                // ClassCastException here.
                val inputStream = result.data as InputStream
                // FileSaver is cast to a suspend block, so withContext runs the write on the IO
                // dispatcher.
                val saveResult = withContext(Dispatchers.IO, FileSaver(
                    fileCacheRepository, fileName,
                    fileIdentity,
                    fileExtension,
                    inputStream, null
                ) as suspend CoroutineScope.() -> Result)
                if (saveResult is RemoteErrorResult) {
                    val message = saveResult.error.message
                    developerAnalyticsRepository.logInternalFileSaveError(
                        fileUrl = fileUrl,
                        fileName = fileName,
                        errorMessage = message
                    )
                }
                // A save error is returned as-is after logging.
                saveResult
            }
            is RemoteErrorResult -> result
        }
    }
}
