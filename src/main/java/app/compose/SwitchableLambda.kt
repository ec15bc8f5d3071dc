package app.compose

import androidx.compose.runtime.Composable
import app.indicator.ProgressIndicator

/**
 * Shows [target] through one of two [ProgressIndicator] composables:
 * [ProgressIndicator.Primary] when [kind] is 0, [ProgressIndicator.Secondary] otherwise.
 */
class SwitchableLambda(target: ContentState, changed: Int, kind: Int) {
    private val kind: Int = kind
    private val target: ContentState = target
    private val changed: Int = changed

    @Composable
    fun buildErrorContent() {
        // Only 0 selects Primary. Any other value, including a negative one, shows Secondary.
        if (kind == 0) {
            ProgressIndicator.Primary(target)
        } else {
            ProgressIndicator.Secondary(target)
        }
    }
}
