package app.navigation2

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * Destination needs a contextual serializer in the format's module. When the element is absent,
 * the default is PracticeScene.
 */
@Serializable
data class ArcadeScreenArgs(
	@Contextual
	val openType: Destination = PracticeScene,
) : NavigationArgs()
