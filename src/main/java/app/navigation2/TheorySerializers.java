package app.navigation2;

import p40.c_2;

public final class TheorySerializers {
    public final c_2 serializer() {
        // Each call reads the static field instance, so callers get whatever value it holds at
        // that moment.
        return SettingsDeveloperSceneGamesArgsSerializer.instance;
    }

}
