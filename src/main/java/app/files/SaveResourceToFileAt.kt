package app.files

import app.result.Result
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves [stream] the way downloaded files are cached: into the folder [name] under the app's
 * files, as the file "[version][clip]" (clip is the extension, "" for none). A later download of
 * the same name and version finds it there and is not fetched again.
 */
suspend fun ServiceHolder.saveResourceToFileAt(name: String, version: String, clip: String, stream: InputStream): Result =
    withContext(Dispatchers.IO, FileSaver(context, name, version, clip, stream, null) as suspend CoroutineScope.() -> Result)
