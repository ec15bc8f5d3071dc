/*
 * Returns the single shared ForLogInRewardSerializer instance on each call.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class ForLogInRewardSerializers {
    public final KSerializer serializer() {
        return ForLogInRewardSerializer.INSTANCE;
    }

}
