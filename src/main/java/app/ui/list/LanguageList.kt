package app.ui.list

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The scrolling list of the language picker: [content] in a column that scrolls with
 * [scrollState] while [scrollEnabled], with a progress indicator on top while [isRefreshing]
 * (the picker's languages are still loading).
 */
@Composable
fun LanguageList(
    modifier: Modifier,
    scrollState: ScrollState,
    scrollEnabled: Boolean,
    isRefreshing: Boolean,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(modifier) {
        Column(Modifier.verticalScroll(scrollState, enabled = scrollEnabled), content = content)
        if (isRefreshing) {
            CircularProgressIndicator(Modifier.align(Alignment.Center))
        }
    }
}
