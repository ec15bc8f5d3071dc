package app.navigation2

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable(with = AppLoadingScreenArgsSerializer::class)
public data class AppLoadingScreenArgs(
  @Contextual
  public val openType: AppLoadingScreenOpenType = LoadingScreenRoute.INSTANCE,
) : NavigationArgs() {
  override fun toString(): String = """AppLoadingScreenArgs(openType=$openType)"""

	/**
	 * The decoding constructor: a clear bit 2 of seenFlags gives the default openType. The
	 * decoded argName is the destination's own key, so it is not kept.
	 */
	internal constructor(seenFlags: Int, argName: String?, openType: AppLoadingScreenOpenType?) :
		this(if ((seenFlags and 2) == 0) LoadingScreenRoute.INSTANCE else openType!!)

	companion object {
		/** Slot 0 (argName) needs no serializer; slot 1 serializes openType. */
		@JvmField
		val serializers: Array<KSerializer<*>?> = arrayOf(
			null,
			ContextualSerializer(AppLoadingScreenOpenType::class, AppLoadingScreenOpenTypeSerializer.serializer(), arrayOf())
		)
	}
}
