/*
 * Returns a composable body that provides view through the composition local m1_2.p and, inside
 * that scope, runs the handle layer built by SelectionLayer.
 */
package app.compose2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.m1_2
import androidx.compose.ui.platform.s2_2

public fun SelectionContent(
    view: s2_2,
    modifier: Modifier,
    isLeft: Boolean,
    offsetProvider: OffsetProvider,
    isStartHandle: Boolean,
): (Composer, Int) -> Unit = { composer: Composer, changed: Int ->
        if ((changed and 0xb) == 2 && composer.skipping) {
            // When the masked changed bits equal 2 and the composer allows skipping, the inputs
            // are treated as unchanged and the whole group is skipped.
            composer.skipToGroupEnd()
        } else {
            val provided = m1_2.p.provides(view)
            // composableLambda wraps the layer so the composer can track it as its own restartable
            // group under the provided local.
            CompositionLocalProvider(
                provided,
                composableLambda(
                    composer,
                    -1338858912,
                    true,
                    SelectionLayer(modifier, isLeft, offsetProvider, isStartHandle)
                ),
                composer,
                56
            )
        }
    }
