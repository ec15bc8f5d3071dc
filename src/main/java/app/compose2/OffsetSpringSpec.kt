package app.compose2

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.SpringSpec
import androidx.compose.ui.geometry.Offset

/**
 * The spring the magnifier position follows: default stiffness and damping, settling once it is
 * within the default displacement threshold on both axes.
 */
val OffsetSpringSpec: SpringSpec<Offset> = SpringSpec(
    visibilityThreshold = Offset(Spring.DefaultDisplacementThreshold, Spring.DefaultDisplacementThreshold)
)
