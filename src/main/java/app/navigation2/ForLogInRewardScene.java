/*
 * Fieldless reward target kept as one shared instance; serializer() returns a serializer built
 * from the StandardOpenTypeProvider initializer on its first call and reused afterwards.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ForLogInRewardScene implements RewardTarget {
    public static final ForLogInRewardScene INSTANCE = new ForLogInRewardScene();
    public static final kotlin.Lazy serializerLazy;

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy.getValue();
    }

    static {
        // PUBLICATION lets several threads run the initializer at once, but every caller gets the
        // first value stored.
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, StandardOpenTypeProvider.INSTANCE);
        serializerLazy = lazy;
    }

}
