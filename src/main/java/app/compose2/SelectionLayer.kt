/*
 * Returns a composable body that draws the handle through SelectionContentHost.draw. It attaches
 * the semantics block from rememberClickHandler without merging descendants and passes a
 * visibility check.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics

public fun SelectionLayer(
    modifier: Modifier,
    isLeft: Boolean,
    offsetProvider: OffsetProvider,
    isStartHandle: Boolean,
): (Composer, Int) -> Unit = { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            SelectionContentHost.draw(
                0,
                composer,
                modifier.semantics(
                    mergeDescendants = false,
                    properties = rememberClickHandler(offsetProvider, isStartHandle, isLeft)
                ),
                { SelectionHost.isVisible(offsetProvider.provide()) },
                isLeft,
            )
        }
    }
