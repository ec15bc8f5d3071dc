package app.ui.layout

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.RiveFileConfig
import app.rive.RiveViewFactory

/**
 * The dialogue's Rive animation in a view made by [RiveViewFactory] from the config's file; when
 * the animation's state machine exits (its play button), [onPlayBtnClick] runs.
 */
@Composable
fun ClickableLabel(onPlayBtnClick: () -> Unit, riveFileConfig: RiveFileConfig) {
    AndroidView(
        factory = RiveViewFactory(riveFileConfig, onPlayBtnClick),
        modifier = Modifier.fillMaxSize(),
    )
}
