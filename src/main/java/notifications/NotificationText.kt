package notifications

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The message line of an in-app notification (the energy notification's spend message). */
@Composable
fun NotificationText(text: String) {
    Text(text)
}
