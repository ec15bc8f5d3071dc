/*
 * Top-level subscription status response that wraps one nullable advanced battery block under the
 * key advanced_battery.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.subscription2

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = SubscriptionStatusResponseBodySerializer::class)
public data class SubscriptionStatusResponseBody(
    val advancedBattery: AdvancedBattery?,
) {
    // Used by the serializer; fails unless the field was read.
    public constructor(seen: Int, advancedBattery: AdvancedBattery?) : this(advancedBattery) {
        // A seen of 0 means the key was absent, and this throws even though a null value is
        // allowed.
        if (1 != (seen and 1)) {
            throwMissingFieldException(seen, 1, SubscriptionStatusResponseBodySerializer.descriptor)
        }
    }

    public companion object {
    }
}
