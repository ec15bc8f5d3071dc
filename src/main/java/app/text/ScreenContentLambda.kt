/*
 * Lays out the shared TextLayoutState in a column: the text area sits above a header that is given
 * the localized back label.
 */
package app.text

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import localization.LocalizationKey

class ScreenContentLambda(
    private val holder: TextLayoutState
) {

    @Composable
    operator fun invoke() {
        Column(Modifier) {
            // weight(1f) gives the text area the column height that the header leaves free.
            TextLayoutStateHolder(
                holder = holder,
                y = Dp(140f),
                x = Dp(300f),
                modifier = Modifier.weight(1f)
            )

            SceneHeader(
                holder = holder,
                Modifier,
                holder.localizationService.getString(LocalizationKey.back)
            )
        }
    }
}
