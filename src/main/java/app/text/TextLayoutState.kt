/*
 * Holds what the paginating job reads and writes: size limits as plain integers, plus Compose
 * state for the shown page and the list of pages.
 */
package app.text

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.AnnotatedString
import kotlinx.coroutines.flow.SharedFlow
import localization.StringTable
import answers.Identifiable as PracticeElement
import kotlin.collections.List

class TextLayoutState(
    val localizationService: StringTable,
    val data: List<PracticeElement>,
    val taskSubject: SharedFlow<*>
) {
    /**
     * These limits are not Compose state, so setting them causes no recomposition.
     */
    var maxWidth = 0

    var maxHeight = 0

    var lineHeight = 0

    val text = mutableStateOf(AnnotatedString(""))

    val lineIndex = androidx.compose.runtime.mutableStateOf(0)

    val segments = mutableStateListOf<AnnotatedString>()
}
