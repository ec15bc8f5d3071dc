package common

import androidx.compose.ui.graphics.Color

/** A colour given as hex text from the server, "#RRGGBB" or "#AARRGGBB" (the "#" may be left out). */
fun hexToColor(hex: String): Color =
    Color(android.graphics.Color.parseColor(if (hex.startsWith("#")) hex else "#$hex"))
