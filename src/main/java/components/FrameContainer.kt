package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import app.components.adaptiveDp

/** The bubble a dialogue frame is drawn in: a dark backing in [shape] around [content]. */
@Composable
fun FrameContainer(modifier: Modifier, shape: Shape, content: @Composable () -> Unit) {
    Box(modifier.background(Color(0xE6333452), shape).padding(adaptiveDp(16f))) {
        content()
    }
}
