/*
 * Companion entry point returning the shared IntroductionSceneDbSerializer instance for
 * kotlinx.serialization.
 */
package database.scene;

import kotlinx.serialization.KSerializer;

public final class IntroductionSceneDbCompanion {
    public IntroductionSceneDbCompanion() {
    }

    public final KSerializer serializer() {
        return IntroductionSceneDbSerializer.INSTANCE;
    }
}
