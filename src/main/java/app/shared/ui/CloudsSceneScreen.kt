package app.shared.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import app.components.scaledSp
import app.theme.AppFonts
import app.theme.ColorPalette
import app.ui5.DialogStateHolder

/**
 * The clouds scene: the sky gradient, the clouds (the left one while [holder]'s dialog is
 * visible, the right one while [rightCloud]) and [title] in the middle. [owner] is the state the
 * restart lambda captured with it; the scene draws nothing from it.
 */
@Composable
fun cloudsSceneScreen(owner: MutableState<*>, holder: DialogStateHolder, title: String, rightCloud: Boolean) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Brush.verticalGradient(ColorPalette.skyStops)),
        contentAlignment = Alignment.Center,
    ) {
        cloudDecorations(Modifier.fillMaxSize(), holder.visibleState.value, rightCloud)
        Text(
            text = title,
            color = Color.White,
            fontSize = scaledSp(35f),
            fontFamily = AppFonts.heading,
            textAlign = TextAlign.Center,
        )
    }
}
