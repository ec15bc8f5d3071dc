package app.navigation2

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

/**
 * SceneTarget needs a contextual serializer in the format's module. When the element is absent,
 * the default is SceneById(-1).
 */
@Serializable
data class SceneScreen(
	@Contextual
	val openType: SceneTarget = SceneById(-1),
) : NavigationArgs()
