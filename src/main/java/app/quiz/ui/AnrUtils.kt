package app.quiz.ui

import android.database.Cursor
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.room.util.getColumnIndexOrThrow
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/**
 * Helpers shared by the generated DAO queries, the JSON set-ups, the view model launchers and the
 * ANR reporter.
 */
object AnrUtils {
    /** Index of column [name] in [cursor]; throws when the query has no such column. */
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

    /** Same as [getColumnIndex]. */
    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

    /** A Json instance configured by [builderAction]. */
    @JvmStatic
    fun createJson(builderAction: (JsonBuilder) -> Unit): Json = Json { builderAction(this) }

    /** Same as [createJson]. */
    @JvmStatic
    fun buildJson(builderAction: (JsonBuilder) -> Unit): Json = createJson(builderAction)

    /** Same as [createJson]. */
    @JvmStatic
    fun jsonFrom(builderAction: (JsonBuilder) -> Unit): Json = createJson(builderAction)

    /** The scope tied to [viewModel]'s life. */
    @JvmStatic
    fun viewModelScope(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Same as [viewModelScope]. */
    @JvmStatic
    fun scopeOf(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** Deletes a report file once it has been sent. */
    @JvmStatic
    fun deleteReportFile(file: File): Boolean = file.delete()
}
