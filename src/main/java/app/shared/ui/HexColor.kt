package app.shared.ui

import androidx.compose.ui.graphics.Color

/**
 * A colour written as "#RRGGBB" or "#AARRGGBB" (the form the server sends for a status category).
 * A missing or malformed value gives the neutral grey that status rows use when no name is shown.
 */
fun parseHexColor(hex: String?): Color =
    try {
        if (hex.isNullOrBlank()) Color(0xFF858484) else Color(android.graphics.Color.parseColor(hex))
    } catch (e: IllegalArgumentException) {
        Color(0xFF858484)
    }
