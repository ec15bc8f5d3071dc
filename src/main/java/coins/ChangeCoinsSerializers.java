package coins;

import p40.c_2;

public final class ChangeCoinsSerializers {
    public final c_2 serializer() {
        // Each call reads the static ChangeCoinsNetworkModelSerializer.INSTANCE, so callers share
        // that object.
        return ChangeCoinsNetworkModelSerializer.INSTANCE;
    }

}
