package text

import androidx.compose.ui.text.AnnotatedString

/**
 * Text handed to the clipboard and to the audio text content: an AnnotatedString built from the
 * plain text.
 */
typealias AudioText = AnnotatedString
