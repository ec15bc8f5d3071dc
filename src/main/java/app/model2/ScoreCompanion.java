/*
 * Returns the shared IntroductionModelNetworkSerializer.INSTANCE whenever a KSerializer is
 * requested.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ScoreCompanion {

    public final KSerializer serializer() {
        return IntroductionModelNetworkSerializer.INSTANCE;
    }
}
