/*
 * Returns the shared SummaryModelNetworkSerializer.INSTANCE whenever a KSerializer is requested.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class ProgressCompanion {

    public final KSerializer serializer() {
        return SummaryModelNetworkSerializer.INSTANCE;
    }
}
