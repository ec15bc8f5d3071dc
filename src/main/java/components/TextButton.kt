/*
 * A plain white, underlined text label that acts as a button.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import theme.Fonts

/** A tappable underlined label, used for secondary actions such as restoring purchases. */
@Composable
fun TextButton(text: String, onClick: () -> Unit) {
    // clickable comes before padding, so the 8 dp of padding counts as part of the tap area.
    // Callers that also import Material 3's TextButton must qualify one of the two.
    Text(
        text = text,
        modifier = Modifier.clickable(onClick = onClick).padding(8.dp),
        color = Color.White,
        fontSize = 18.sp,
        fontFamily = Fonts.body,
        textDecoration = TextDecoration.Underline,
    )
}
