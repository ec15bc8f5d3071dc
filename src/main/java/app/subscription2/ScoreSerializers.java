package app.subscription2;

import p40.KSerializer;

public final class ScoreSerializers {

    /**
     * Returns the shared SubscriptionStatusResponseBodySerializer instance on every call.
     */
    public final KSerializer serializer() {
        return SubscriptionStatusResponseBodySerializer.INSTANCE;
    }
}
