package imageloader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import java.io.File

/**
 * Loads this stored image file off the main thread and draws it; a null file draws [placeholder]
 * (or nothing).
 */
@Composable
fun File?.LoadAsyncImage(
    contentDescription: String?,
    modifier: Modifier,
    placeholder: Painter?,
    contentScale: ContentScale,
    colorFilter: ColorFilter?,
) = AsyncImage(
    model = this,
    contentDescription = contentDescription,
    modifier = modifier,
    placeholder = placeholder,
    error = placeholder,
    contentScale = contentScale,
    colorFilter = colorFilter,
)
