/*
 * Composable selector: type picks a fixed indicator or icon composable, or an image painted from
 * the drawable resource id held in value.
 */
package scene.dialogue

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import spacing.addSpacing

class LabelLambda(
    val value: Int,
    val type: Int
) {
    // Types 1 and the default draw an image from the resource in value; the others show a fixed composable
    @androidx.compose.runtime.Composable
    fun Content() {
        val modifier = Modifier
        when (type) {
            0 -> app.ui3.ArcadeComposables.StatusIcon()
            1 -> {
                // value must be a valid drawable resource id here, or painterResource fails.
                val painter = painterResource(value)
                addSpacing(34.0F)
                // Type 1 gives 34 dp and an empty content description, after a matching 34.0F
                // spacing call.
                Image(painter, "", modifier.size(34.0F.dp))
            }
            2 -> app.storage.AppHelpers.LoadingIndicator()
            3 -> app.ui3.ArcadeComposables.LoadingIndicator()
            4 -> core.ProgressIndicator.Show()
            5 -> placeholders.RevisionNotice()
            else -> {
                val painter = painterResource(value)
                addSpacing(14.0F)
                // The default branch shrinks the image to 14 dp and passes a null description,
                // which Compose treats as decorative.
                Image(painter, null, modifier.size(14.0F.dp))
            }
        }
    }
}
