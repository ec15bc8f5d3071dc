/*
 * serializer() hands back the single SubscriptionStatusResponseBodySerializer.INSTANCE object.
 */
package app.subscription2;

import kotlinx.serialization.KSerializer;

public final class ScoreSerializers {

    public final KSerializer serializer() {
        return SubscriptionStatusResponseBodySerializer.INSTANCE;
    }
}
