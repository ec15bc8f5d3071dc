/*
 * Unpacks a ZIP stream into the app's files directory on the IO dispatcher and reports the outcome
 * as a Result. Entries are read in order: directories are created, and files are copied in
 * 1024-byte chunks. Any exception, including an entry that resolves outside the destination,
 * becomes a RemoteErrorResult, and its message is sent to AnalyticsTracker. Entries written before
 * a failure stay on disk.
 */
package app.download

import app.result.RemoteErrorResult
import app.result.Result
import app.result.UnknownError
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import outcome.Outcomes
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.util.zip.ZipInputStream

class ZipExtractor(private val inputStream: InputStream, private val downloader: FileDownloader) {
    suspend fun extract(): Result {
        return withContext(Dispatchers.IO) {
            val destination = this@ZipExtractor.downloader.context.filesDir
            val buffer = ByteArray(1024)
            val unzipResult = try {
                val zis = ZipInputStream(this@ZipExtractor.inputStream)
                zis.use {

                var bytesRead: Int
                while (true) {
                    val entry = zis.nextEntry ?: break

                    val newFile = File(destination, entry.name)
                    val destFilePath = newFile.canonicalPath
                    val destDirPath = destination.canonicalPath
                    // Canonical paths resolve "..", so with destination /d/files the entry "../x"
                    // becomes /d/x and fails. The appended separator stops /d/files2/x from
                    // passing as a prefix. The IllegalStateException thrown by check is caught
                    // below.
                    check(destFilePath == destDirPath || destFilePath.startsWith(destDirPath + File.separator, false)) { "ZIP entry tried to write outside destination directory" }
                    if (!entry.isDirectory) {
                        newFile.parentFile?.mkdirs()
                        val fos = BufferedOutputStream(FileOutputStream(newFile))
                        fos.use {

                        // read returns -1 at the end of the current entry, which ends the copy.
                        // bytesRead keeps each chunk's length, so only filled bytes are written.
                        while (zis.read(buffer).also { bytesRead = it } > 0) {
                            fos.write(buffer, 0, bytesRead)
                        }

                        fos.close()
                        }
                    } else newFile.mkdirs()

                    zis.closeEntry()
                }

                zis.close()
                Outcomes.success()
                }
            } catch (t: Exception) {
                RemoteErrorResult(UnknownError(message = t.message ?: "unknown unzip error"))
            }

            if (unzipResult is RemoteErrorResult) {
                val message = unzipResult.error.message
                AnalyticsTracker.trackEvent(AnalyticsEvent.onUzipError, AnalyticsParam.errorMessage to message)
            }
            unzipResult
        }
    }
}
