package app.lambda2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.TextUnit

/** A one-style label: the text in the given size and font family. */
@Composable
fun TextLabel(text: String, fontSize: TextUnit, fontFamily: FontFamily, modifier: Modifier) {
    Text(text, modifier, fontSize = fontSize, fontFamily = fontFamily)
}
