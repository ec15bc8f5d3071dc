package app.actions

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The fallback overlay element: the label alone, as a clickable text. */
object LabeledActions {
    @Composable
    fun LabeledAction(modifier: Modifier, label: String, onClick: () -> Unit) {
        Text(text = label, modifier = modifier.clickable(onClick = onClick))
    }
}
