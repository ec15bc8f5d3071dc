package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinolix.ed.home.background.adventure.scroll.chapter.ChapterInfoViewModel

/**
 * The selected chapter's description and its own longer description, when there is one.
 */
@Composable
fun ChapterInfoContent(viewModel: ChapterInfoViewModel) {
    val chapter = viewModel.selectedChapter.value
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        if (chapter != null) {
            Text(chapter.description)
            chapter.chapterDescription?.let { Text(it) }
        }
    }
}
