package app.navigation2

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * SceneTarget needs a contextual serializer in the format's module. When the element is absent,
 * the default is SceneById(-1).
 */
@Serializable(with = SceneScreenSerializer::class)
data class SceneScreenArgs(
	@Contextual
	val openType: SceneTarget = SceneById(-1),
) : NavigationArgs() {
	/**
	 * The decoding constructor: a clear bit 2 of seenFlags gives the default openType. The
	 * decoded argName is the destination's own key, so it is not kept.
	 */
	internal constructor(seenFlags: Int, argName: String?, openType: SceneTarget?) :
		this(if ((seenFlags and 2) == 0) SceneById(-1) else openType!!)

	companion object {
		/** Slot 0 (argName) needs no serializer; slot 1 serializes openType. */
		@JvmField
		val typeSerializers: Array<KSerializer<*>?> = arrayOf(
			null,
			ContextualSerializer(SceneTarget::class, SceneScreenOpenTypeCompanion.serializer(), arrayOf())
		)
	}
}
