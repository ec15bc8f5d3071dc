/*
 * Composable content meant for an AnimatedVisibility block. It is a full-size Box aligned by
 * AlignmentKeys.contentAlignment that holds an empty full-size Box.
 */
package gesture

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import alignment.AlignmentKeys

class FeedbackVisibilityContent(
    private val viewModel: WordSearchViewModel,
    private val animationSpec: androidx.compose.animation.core.AnimationSpec<Float>,
    private val offsetPx: Float
) {
    /**
     * Because this is operator invoke, callers can write content(this) inside the
     * AnimatedVisibility content lambda.
     */
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        androidx.compose.foundation.layout.Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = AlignmentKeys.contentAlignment
        ) {
            // drawContent runs with nothing drawn before or after it, so rendering is unchanged.
            androidx.compose.foundation.layout.Box(
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithContent { drawContent() }
            )
        }
    }
}
