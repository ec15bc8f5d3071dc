/*
 * Returns the shared SettingsDeveloperSceneGamesArgsSerializer instance on every call.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class TheorySerializers {
    public final KSerializer serializer() {
        return SettingsDeveloperSceneGamesArgsSerializer.INSTANCE;
    }

}
