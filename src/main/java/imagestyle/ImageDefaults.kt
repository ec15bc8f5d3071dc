package imagestyle

import androidx.compose.ui.layout.ContentScale

/** Defaults for content images. */
object ImageDefaults {
    /** The whole image is shown inside its bounds, as Compose's Image does by default. */
    val contentScale: ContentScale = ContentScale.Fit
}
