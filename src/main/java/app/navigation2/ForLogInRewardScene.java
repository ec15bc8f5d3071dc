package app.navigation2;

import p40.c_2;
import p40.j_2;

@j_2
public final class ForLogInRewardScene implements RewardTarget {
    public static final ForLogInRewardScene INSTANCE = new ForLogInRewardScene();
    public static final d10.j_2 serializerLazy;

    public final c_2 serializer() {
        return (c_2) serializerLazy.getValue();
    }

    static {
        // INSTANCE is created before this block, so serializerLazy is still null while INSTANCE is
        // being built.
        d10.j_2 lazy = d10.k_2.a(d10.l_2.PUBLICATION, StandardOpenTypeProvider.INSTANCE);
        serializerLazy = lazy;
    }

}
