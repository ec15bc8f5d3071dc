package app.ui9

import androidx.compose.animation.SizeTransform
import androidx.compose.runtime.State

/** The size animation of changing content: it reads the size transform in effect from [sizeTransformState]. */
class ContentScope(var sizeTransformState: State<SizeTransform?>)
