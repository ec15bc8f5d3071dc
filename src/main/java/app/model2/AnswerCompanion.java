/*
 * Returns the shared DialogueModelNetworkSerializer.INSTANCE whenever a KSerializer is requested.
 */
package app.model2;

import kotlinx.serialization.KSerializer;

public final class AnswerCompanion {

    public final KSerializer serializer() {
        return DialogueModelNetworkSerializer.INSTANCE;
    }
}
