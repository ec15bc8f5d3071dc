/*
 * Fetches an archive from the network repository inside the StateHolder and unpacks it into app
 * storage with ZipExtractor, which reads the context from this instance. A network error is passed
 * back unchanged. A successful response's data is cast to InputStream and extracted.
 */
package app.download

import android.content.Context
import app.analytics.AnalyticsReporter
import app.preferences2.AppSharedPreferencesRepository
import app.result.RemoteErrorResult
import app.result.RemoteSuccessResult
import app.result.Result
import app.state.holder.StateHolder
import app.ui2.PrefsWriterFunction
import java.io.InputStream

class FileDownloader(
    val fileNetworkRepository: StateHolder,
    val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    val developerAnalyticsRepository: AnalyticsReporter,
    val context: Context
) {

    suspend fun download(): Result {
        return when (val networkResult = fileNetworkRepository.`$delegate`.loadMusic()) {
            is RemoteErrorResult -> return networkResult
            is RemoteSuccessResult -> {
                val inputStream = networkResult.data as InputStream
                return ZipExtractor(inputStream, this@FileDownloader)
                        .extract()
                        .also {
                            // The downloaded status is written only after extraction succeeds. A
                            // failed unzip leaves the preference as it was.
                            if (it is RemoteSuccessResult) appSharedPreferencesRepository
                                    .appPreferences.editPreferences(PrefsWriterFunction(DownloadStatus.DOWNLOADED_SUCCESSFULLY.code, 13)::writeTo)
                        }
            }
        }
    }
}
