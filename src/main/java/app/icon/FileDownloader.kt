package app.icon

import analytics.DeveloperAnalyticsRepository
import android.content.Context
import filecache.FileCacheLevel
import filenetwork.FileNetworkLevel
import java.io.File
import java.io.InputStream
import result.AombResult

class FileDownloader(
    private val context: Context,
    private val fileNetworkRepository: FileNetworkLevel,
    private val fileCacheRepository: FileCacheLevel,
    private val developerAnalyticsRepository: DeveloperAnalyticsRepository
) {
    /**
     * 파일 저장
     *
     * @param fileUrl 다운로드할 URL
     * @param fileName 파일을 저장할 하위 폴더 이름
     * @param fileExtension 파일 확장자
     * @param fileIdentity 동일한 파일 이름으로 저장할 때 식별값. 방어 로직에도 사용
     *
     * @return [AombResult]
     */
    suspend fun downloadFile(
        fileUrl: String,
        fileName: String,
        fileExtension: String,
        fileIdentity: String
    ): AombResult {
        // 폴더 안에서 현재 식별값과 다른 첫 번째 파일을 삭제
        val saveDirectory = context.filesDir.listFiles()
        // Deletes at most one file per call: the first entry in the subfolder whose name is not
        // fileIdentity + fileExtension.
        saveDirectory?.firstOrNull { saveFile ->
            saveFile.name == fileName
        }?.listFiles()?.firstOrNull { file ->
            file.name != fileIdentity + fileExtension
        }?.delete()

        val saveFile = File(context.filesDir, fileName)
        // A cache hit needs a file named fileIdentity + fileExtension, e.g. identity "v3" and
        // extension ".zip" give "v3.zip".
        val isExistFile = (saveFile.exists() && saveFile.listFiles()?.any { file ->
            file.name == fileIdentity + fileExtension
        } == true)

        if (isExistFile) {
            // Returns the subfolder name without any network call.
            return AombResult.Success(fileName)
        }

        return when(val result = fileNetworkRepository.downloadZipFileStream(fileUrl)) {
            is AombResult.Success -> {
                // Throws ClassCastException if the success data is not an InputStream.
                val inputStream = result.data as InputStream
                val saveResult = fileCacheRepository.saveZipFile(
                    fileName,
                    fileIdentity,
                    fileExtension,
                    inputStream
                )
                // A save error is logged and still returned to the caller.
                if (saveResult is AombResult.Error) {
                    val message = saveResult.error.message
                    developerAnalyticsRepository.logInternalFileSaveError(
                        fileUrl = fileUrl,
                        fileName = fileName,
                        errorMessage = message
                    )
                }
                saveResult
            }
            is AombResult.Error -> result
        }
    }
}
