/*
 * Renders one pager page: an icon for the page's item, centred inside a box that fills the parent
 * box and stays clear of the safe-drawing insets.
 */
package app.pager

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.config2.PaywallUiState
import app.quiz.ui.UserTypeIcon

@Composable
fun BoxScope.PagerPageContent(page: Int, items: List<PaywallUiState>) {
    Box(
        modifier = Modifier
            .matchParentSize()
            .safeDrawingPadding(),
        contentAlignment = Alignment.Center
    ) {
        // The page index picks the item directly, so a page outside 0 until items.size throws
        // IndexOutOfBoundsException.
        UserTypeIcon(Modifier.align(Alignment.Center), items[page])
    }
}
