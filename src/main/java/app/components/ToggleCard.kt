/*
 * Builds the toolbar's profile card from PrinolixToolbarUIState and sends taps back through the
 * event sink. A tap on the card reaches ToolbarClickHandler only when the sink is a
 * ToolbarStateViewModel. A tap on the pop-up text sends UnavailableProfileClickEvent(false) to
 * whatever sink is given. Avatar, level and experience bar are read from the state again on each
 * recomposition.
 */
package app.components

import androidx.compose.material3.MaterialTheme
import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import app.theme.AppFonts
import app.theme.ColorPalette
import app.toolbar.EventSink
import app.toolbar.PrinolixToolbarUIState
import app.toolbar.ToolbarClickHandler
import app.toolbar.ToolbarEvent
import app.toolbar.ToolbarStateViewModel
import app.toolbar.UnavailableProfileClickEvent
import com.prinolix.ed.R

/**
 * The toolbar's profile card (ToolbarContent variant 1): the avatar (the chosen image file, else
 * the default avatar), the level and the experience bar. A tap goes to ToolbarClickHandler
 * variant 1 (open the profile, or report it unavailable); while that report is up its text shows
 * under the card and a tap on it closes it.
 */
@Composable
fun ToggleCard(state: PrinolixToolbarUIState, eventSink: EventSink<ToolbarEvent>) {
    Column {
        Row(
            modifier = Modifier.clickable {
                (eventSink as? ToolbarStateViewModel)?.let {
                    ToolbarClickHandler(1, state, it).handleClick()
                }
            },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val avatarModifier = Modifier.size(scaledDp(44f)).clip(CircleShape)
            // Decoding is remembered per selectedImage path, so the file is read again only when
            // the path changes, not on every recomposition.
            val bitmap = remember(state.selectedImage) {
                // A null path, or a file BitmapFactory cannot decode (it returns null then), falls
                // back to the default avatar below.
                state.selectedImage?.let { BitmapFactory.decodeFile(it) }
            }
            if (bitmap != null) {
                // Crop fills the scaled 44-dp circle without distortion and cuts off whatever lies
                // outside it.
                Image(bitmap.asImageBitmap(), null, avatarModifier, contentScale = ContentScale.Crop)
            } else {
                Image(painterResource(R.drawable.ic_prinolix_avatar), null, avatarModifier)
            }
            Spacer(Modifier.width(scaledDp(8f)))
            Column {
                Text(
                    text = state.currentLevel.toString(),
                    color = MaterialTheme.colorScheme.onBackground,
                    fontSize = scaledSp(20f),
                    fontFamily = AppFonts.heading,
                )
                // The bar fills by currentExperience out of maxExperience; empty while no maximum
                // is known.
                val fraction = if (state.maxExperience > 0) {
                    (state.currentExperience.toFloat() / state.maxExperience).coerceIn(0f, 1f)
                } else {
                    // This guards the division: a maxExperience of 0 would give NaN or infinity as
                    // the width fraction.
                    0f
                }
                // The track is 72 scaled dp wide and the inner box takes fraction of that width,
                // so 30 of 120 experience fills 18 of those dp and 150 of 120 fills all 72.
                Box(
                    modifier = Modifier
                        .width(scaledDp(72f))
                        .height(scaledDp(6f))
                        .background(ColorPalette.neutralGray, RoundedCornerShape(scaledDp(3f))),
                ) {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(fraction)
                            .background(ColorPalette.highlight, RoundedCornerShape(scaledDp(3f))),
                    )
                }
            }
        }
        // Shown only while the state flag is set; a tap sends UnavailableProfileClickEvent(false)
        // to the sink, and the text stays until the state's flag changes.
        if (state.isProfilePopUpVisible) {
            Text(
                text = state.profileToastText,
                color = Color.White,
                fontSize = scaledSp(14f),
                fontFamily = AppFonts.primary,
                modifier = Modifier
                    .background(ColorPalette.neutralGray, RoundedCornerShape(scaledDp(8f)))
                    .clickable { eventSink.reduce(UnavailableProfileClickEvent(false)) }
                    .padding(horizontal = scaledDp(8f), vertical = scaledDp(4f)),
            )
        }
    }
}
