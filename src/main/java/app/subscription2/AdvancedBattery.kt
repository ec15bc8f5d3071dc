/*
 * Holds the nullable subscription status, expiry time and period type of a subscription status
 * response, and its custom serializer decodes it.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.subscription2

import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = AdvancedBatterySerializer::class)
public data class AdvancedBattery(
    val subscriptionStatus: Int?,
    val expireTime: Long?,
    val periodType: Int?,
) {
    // Used by the serializer; fails unless all three fields were read.
    public constructor(seen: Int, subscriptionStatus: Int?, expireTime: Long?, periodType: Int?) :
        this(subscriptionStatus, expireTime, periodType) {
        // Bits 1, 2 and 4 mark the fields read, so a seen of 5 lacks expireTime, 5 and 7 gives 5,
        // and this throws.
        if (7 != (seen and 7)) {
            throwMissingFieldException(seen, 7, AdvancedBatterySerializer.descriptor)
        }
    }

    public companion object {
    }
}
