/*
 * Returns the shared WelcomeModelNetworkSerializer.INSTANCE whenever a KSerializer is requested.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ResultCompanion {

    public final KSerializer serializer() {
        return WelcomeModelNetworkSerializer.INSTANCE;
    }
}
