package app.navigation2

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ChapterInfoScreenArgsSerializer::class)
public data class ChapterInfoScreenArgs(
  @Contextual
  public val openType: ChapterInfoRouteType = ChapterInfoRoute(-1),
) : NavigationArgs() {
  override fun toString(): String = """ChapterInfoScreenArgs(openType=$openType)"""

	/**
	 * The decoding constructor: a clear bit 2 of seenFlags gives the default openType. The
	 * decoded argName is the destination's own key, so it is not kept.
	 */
	internal constructor(seenFlags: Int, argName: String?, openType: ChapterInfoRouteType?) :
		this(if ((seenFlags and 2) == 0) ChapterInfoRoute(-1) else openType!!)

	companion object {
		/** Slot 0 (argName) needs no serializer; slot 1 serializes openType. */
		@JvmField
		val serializers: Array<KSerializer<*>?> = arrayOf(
			null,
			ContextualSerializer(ChapterInfoRouteType::class, ChapterInfoOpenTypeCompanion.serializer(), arrayOf())
		)
	}
}
