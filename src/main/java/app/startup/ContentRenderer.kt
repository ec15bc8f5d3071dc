/*
 * Renders one string as a Compose element whose look is chosen by an integer kind code fixed at
 * construction. render() branches once on kind: codes 0 to 12 each pick a styled Text, the
 * StyledText or ContentText helpers, a sized Box around text, or (code 7) an image loaded from a
 * file under the app's files directory named by the text. Any other code falls back to gray body
 * text. Both inputs are immutable vals, so every recomposition of a given instance takes the same
 * branch.
 */
package app.startup

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui3.StyledText
import app.ui.common.UiScreens
import iy.ExtraColors
import app.components.lastFileOrNull
import app.components.scaledDp
import app.components.scaledSp
import app.theme.AppFonts
import app.theme.ColorPalette
import o6.Alignments
import q6.ContentText
import r6.ImageOptions
import app.audio3.AsyncFileImage
import java.io.File

/**
 * Depending on kind, text is shown as is, uppercased, or used as a file name relative to the files
 * directory.
 */
internal class ContentRenderer(
    private val text: String,
    private val kind: Int
) {

    @Composable
    fun render() {
        // Codes outside 0..12, negatives included, reach the else branch rather than failing.
        when (kind) {
            0 -> ContentText(text)
            // Font size and both paddings go through scaledSp/scaledDp here, while kinds 2, 3, 8
            // and 9 pair a scaled font size with fixed dp padding.
            1 -> Text(
                text = text,
                fontSize = scaledSp(20f),
                fontFamily = AppFonts.accent,
                color = ColorPalette.highlight,
                modifier = Modifier.padding(horizontal = scaledDp(24f), vertical = scaledDp(2f))
            )
            // The text is uppercased first and held to one centered line, cut with an ellipsis
            // when too wide; the shadow is 40% black, offset 2 px downward with a 3 px blur.
            2 -> Text(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                text = text.uppercase(),
                color = Color.LightGray,
                fontSize = scaledSp(24f),
                fontFamily = AppFonts.heading,
                style = MaterialTheme.typography.bodyLarge.copy(
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 0.4f),
                        offset = Offset(0f, 2f),
                        blurRadius = 3f
                    )
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            3 -> StyledText(
                text,
                scaledSp(35f),
                AppFonts.heading,
                Modifier.padding(horizontal = 30.dp, vertical = 6.dp)
            )
            // Kinds 4, 5 and 6 differ only in the numbers passed: 4 uses 68f with font size 40,
            // while 5 and 6 both use 48f with font size 30 and render identically.
            4 -> Box(
                modifier = e_2.l(Modifier, 68f),
                contentAlignment = Alignments.sizedBox
            ) {
                Text(
                    text = text,
                    color = Color.LightGray,
                    fontSize = UiScreens.fontSize(40),
                    fontFamily = AppFonts.heading
                )
            }
            5 -> Box(
                modifier = e_2.l(Modifier, 48f),
                contentAlignment = Alignments.sizedBox
            ) {
                Text(
                    text = text,
                    color = Color.LightGray,
                    fontSize = UiScreens.fontSize(30),
                    fontFamily = AppFonts.heading
                )
            }
            6 -> Box(
                modifier = e_2.l(Modifier, 48f),
                contentAlignment = Alignments.sizedBox
            ) {
                Text(
                    text = text,
                    color = Color.LightGray,
                    fontSize = UiScreens.fontSize(30),
                    fontFamily = AppFonts.heading
                )
            }
            7 -> {
                if (text != null) {
                    // Reading LocalContext.current requires composition, which render() has as a
                    // @Composable; a text such as "covers/a.png" resolves to filesDir/covers/a.png
                    // before lastFileOrNull picks what AsyncFileImage receives.
                    val path = File((LocalContext.current as Context).filesDir, text)
                    AsyncFileImage(path.lastFileOrNull(), null, e_2.e(Modifier), null, ImageOptions.scaling, null)
                }
            }
            // Same arguments as kind 2, written out separately, so a change to one branch does not
            // carry over to the other.
            8 -> Text(
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
                text = text.uppercase(),
                color = Color.LightGray,
                fontSize = scaledSp(24f),
                fontFamily = AppFonts.heading,
                style = MaterialTheme.typography.bodyLarge.copy(
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 0.4f),
                        offset = Offset(0f, 2f),
                        blurRadius = 3f
                    )
                ),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Same arguments as kind 3, duplicated rather than shared.
            9 -> StyledText(
                text,
                scaledSp(35f),
                AppFonts.heading,
                Modifier.padding(horizontal = 30.dp, vertical = 6.dp)
            )
            // Kinds 10 and 11 share font, color and 18sp size; 10 keeps the default line height,
            // aligns to the start and pads 12 vertically, while 11 sets a 32sp line height and
            // pads 10.
            10 -> Text(
                text = text,
                fontFamily = AppFonts.body,
                color = ColorPalette.softGreen,
                fontSize = scaledSp(18f),
                modifier = Modifier.padding(horizontal = scaledDp(18f), vertical = scaledDp(12f)),
                textAlign = TextAlign.Start
            )
            11 -> Text(
                text = text,
                lineHeight = scaledSp(32f),
                fontSize = scaledSp(18f),
                color = ColorPalette.softGreen,
                fontFamily = AppFonts.body,
                modifier = Modifier.padding(horizontal = scaledDp(18f), vertical = scaledDp(10f))
            )
            // Kind 12 and the fallback differ only in text color: black here,
            // ExtraColors.neutralGray below.
            12 -> Box(contentAlignment = Alignments.plainBox) {
                Text(
                    text = text,
                    fontFamily = AppFonts.body,
                    fontSize = scaledSp(18f),
                    lineHeight = scaledSp(20f),
                    color = Color.Black
                )
            }
            else -> Box(contentAlignment = Alignments.plainBox) {
                Text(
                    text = text,
                    fontFamily = AppFonts.body,
                    fontSize = scaledSp(18f),
                    lineHeight = scaledSp(20f),
                    color = ExtraColors.neutralGray
                )
            }
        }
    }
}
