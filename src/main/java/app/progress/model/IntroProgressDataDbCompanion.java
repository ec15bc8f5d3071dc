/*
 * Hands out the shared IntroProgressDataDbSerializer.INSTANCE as this class's KSerializer.
 */
package app.progress.model;

import kotlinx.serialization.KSerializer;

public final class IntroProgressDataDbCompanion {
    public final KSerializer serializer() {
        return IntroProgressDataDbSerializer.INSTANCE;
    }
}
