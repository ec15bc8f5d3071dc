package app.navigation2;

import p40.c_2;

public final class LinkedTheorySerializers {
    public final c_2 serializer() {
        // Each call reads the static ProfileScreenSerializer.INSTANCE, so all callers share that
        // object.
        return ProfileScreenSerializer.INSTANCE;
    }

}
