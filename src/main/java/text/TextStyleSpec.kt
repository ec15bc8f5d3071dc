package text

import androidx.compose.ui.text.TextStyle

/**
 * A text style handed to styled content.
 */
typealias TextStyleSpec = TextStyle
