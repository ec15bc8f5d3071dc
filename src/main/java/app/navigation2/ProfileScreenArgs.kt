package app.navigation2

import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Arguments of the profile screen: opened as is (ForLogInRewardScene, the "Standard" open type) or
 * to hand out a log-in reward (ForLogInReward). RewardTarget needs a contextual serializer.
 */
@Serializable(with = ProfileScreenSerializer::class)
data class ProfileScreenArgs(
	@Contextual
	val openType: RewardTarget = ForLogInRewardScene.INSTANCE,
) : NavigationArgs() {
	/**
	 * The decoding constructor: a clear bit 2 of seenFlags gives the default openType. The
	 * decoded argName is the destination's own key, so it is not kept.
	 */
	internal constructor(seenFlags: Int, argName: String?, openType: RewardTarget?) :
		this(if ((seenFlags and 2) == 0) ForLogInRewardScene.INSTANCE else openType!!)

	companion object {
		/** Slot 0 (argName) needs no serializer; slot 1 serializes openType. */
		@JvmField
		val childSerializers: Array<KSerializer<*>?> = arrayOf(
			null,
			@Suppress("UNCHECKED_CAST")
			ContextualSerializer(RewardTarget::class, ProfileOpenTypeSerializers.serializer() as KSerializer<RewardTarget>, arrayOf())
		)
	}
}
