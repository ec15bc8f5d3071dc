package components

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppFonts
import theme.TextColors

/** A dialogue line shown at once, without the letter-by-letter reveal. */
@Composable
fun PlainDialogueText(text: String) {
    Text(text = text, color = TextColors.primary, fontFamily = AppFonts.primary)
}
