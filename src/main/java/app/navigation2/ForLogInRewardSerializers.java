package app.navigation2;

import p40.c_2;

public final class ForLogInRewardSerializers {
    public final c_2 serializer() {
        // Each call reads the static ForLogInRewardSerializer.INSTANCE, so callers share one
        // object.
        return ForLogInRewardSerializer.INSTANCE;
    }

}
