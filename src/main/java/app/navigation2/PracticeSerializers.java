package app.navigation2;

import p40.c_2;

public final class PracticeSerializers {
    public final c_2 serializer() {
        // Each call reads the static PracticeByIdSerializer.INSTANCE, so callers share that
        // object.
        return PracticeByIdSerializer.INSTANCE;
    }

}
