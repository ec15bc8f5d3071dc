/*
 * Shows one of two scrollable editors under a vertical fading edge bound to the same scroll state:
 * index 0 shows FullNameEditor, and any other index shows ScreenSection.
 */
package app.theory

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.fullname.FullNamePresenter
import app.screen.ScreenPresenter
import app.section.SectionPresenter

class SwitchContentLambda(
    private val scrollState: ScrollState,
    private val presenter: ScreenPresenter,
    private val index: Int
) {

    @Composable
    operator fun invoke() {

        val modifier: Modifier = Modifier

        when (index) {
            0 -> {
                dpToPx(100f.dp)
                dpToPx(150f.dp)
                // Both branches wrap their content in the same fading-edge modifier, built from
                // the shared scroll state.
                val backgrounded = modifier.applyVerticalFadingEdge(
                    state = scrollState,
                    offset = 100f.dp,
                    height = 150f.dp
                )
                Box(modifier = backgrounded) {
                    dpToPx(16f.dp)

                    // Padding comes before verticalScroll here, so the 16 dp bottom gap stays
                    // fixed outside the scrolling area instead of scrolling with the content.
                    Box(modifier = modifier.padding(bottom = 16f.dp).verticalScroll(scrollState)) {
                        // The cast throws a ClassCastException unless index 0 is paired with a
                        // FullNamePresenter.
                        FullNameEditor(presenter as FullNamePresenter)
                    }
                }
            }

            else -> {
                dpToPx(100f.dp)
                dpToPx(150f.dp)
                val backgrounded = modifier.applyVerticalFadingEdge(
                    state = scrollState,
                    offset = 100f.dp,
                    height = 150f.dp
                )
                Box(modifier = backgrounded) {
                    // Scrolling is applied before the bottom padding here
                    val scrolled = modifier.verticalScroll(scrollState)
                    dpToPx(16f.dp)

                    Box(modifier = scrolled.padding(bottom = 16f.dp)) {
                        // Likewise, this cast requires a SectionPresenter for any index other than
                        // 0.
                        ScreenSection(presenter as SectionPresenter)
                    }
                }
            }
        }
    }
}
