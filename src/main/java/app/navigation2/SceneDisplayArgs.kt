package app.navigation2

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = SceneDisplayArgsSerializer::class)
public data class SceneDisplayArgs(
  @Contextual
  public val openType: RouteType = SceneIdRoute(-1),
) : NavigationArgs() {
  override fun toString(): String = """SceneDisplayArgs(openType=$openType)"""

	/**
	 * The decoding constructor: a clear bit 2 of seenFlags gives the default openType. The
	 * decoded argName is the destination's own key, so it is not kept.
	 */
	internal constructor(seenFlags: Int, argName: String?, openType: RouteType?) :
		this(if ((seenFlags and 2) == 0) SceneIdRoute(-1) else openType!!)

	companion object {
		/** Slot 0 (argName) needs no serializer; slot 1 serializes openType. */
		@JvmField
		val typeSerializers: Array<KSerializer<*>?> = arrayOf(
			null,
			ContextualSerializer(RouteType::class, SceneDisplayOpenTypeCompanion.serializer(), arrayOf())
		)
	}
}
