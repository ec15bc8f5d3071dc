package app.navigation2

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Destination needs a contextual serializer in the format's module. When the element is absent,
 * the default is PracticeScene.
 */
@Serializable(with = ArcadeScreenArgsSerializer::class)
data class ArcadeScreenArgs(
	@Contextual
	val openType: Destination = PracticeScene.INSTANCE,
) : NavigationArgs() {
	/**
	 * The decoding constructor: a clear bit 2 of seenFlags gives the default openType. The
	 * decoded argName is the destination's own key, so it is not kept.
	 */
	internal constructor(seenFlags: Int, argName: String?, openType: Destination?) :
		this(if ((seenFlags and 2) == 0) PracticeScene.INSTANCE else openType!!)

	companion object {
		/** Slot 0 (argName) needs no serializer; slot 1 serializes openType. */
		@JvmField
		val typeSerializers: Array<KSerializer<*>?> = arrayOf(
			null,
			ContextualSerializer(Destination::class, @Suppress("UNCHECKED_CAST") (ArcadeOpenTypeSerializerProvider()() as KSerializer<Destination>), arrayOf())
		)
	}
}
