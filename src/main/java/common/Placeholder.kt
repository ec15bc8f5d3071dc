package common

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** An empty slot that only takes the room its modifier gives it (GameContentLambda's spacer kinds). */
@Composable
fun Placeholder(modifier: Modifier) {
    Spacer(modifier)
}
