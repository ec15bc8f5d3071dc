/*
 * Companion accessor that hands back the shared IntroSceneTransformDbSerializer instance for
 * kotlinx.serialization.
 */
package database.scene;

import kotlinx.serialization.KSerializer;

public final class IntroSceneTransformDbCompanion {
    public IntroSceneTransformDbCompanion() {
    }

    public final KSerializer serializer() {
        return IntroSceneTransformDbSerializer.INSTANCE;
    }
}
