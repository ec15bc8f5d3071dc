/*
 * Returns the shared InfoModelNetworkSerializer.INSTANCE whenever a KSerializer is requested.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ChoiceCompanion {

    public final KSerializer serializer() {
        return InfoModelNetworkSerializer.INSTANCE;
    }
}
