package app.navigation2;

import p40.c_2;

public final class SceneSerializers {
    public final c_2 serializer() {
        // Each call reads the static SceneByIdSerializer2.INSTANCE, so callers share that object.
        return SceneByIdSerializer2.INSTANCE;
    }

}
