package app.navigation2

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * TabState needs a contextual serializer in the format's module. When the element is absent, the
 * default is NoneTab.
 */
@Serializable(with = WorkbookArgsSerializer::class)
data class WorkbookArgs(
	@Contextual
	val openTab: TabState = NoneTab.INSTANCE,
) : NavigationArgs() {
	/**
	 * The decoding constructor: a clear bit 2 of seenFlags gives the default openTab. The
	 * decoded argName is the destination's own key, so it is not kept.
	 */
	internal constructor(seenFlags: Int, argName: String?, openTab: TabState?) :
		this(if ((seenFlags and 2) == 0) NoneTab.INSTANCE else openTab!!)

	companion object {
		/** Slot 0 (argName) needs no serializer; slot 1 serializes openTab. */
		@JvmField
		val typeSerializers: Array<KSerializer<*>?> = arrayOf(
			null,
			ContextualSerializer(TabState::class, OpenTabSerializerLazy(), arrayOf())
		)
	}
}
