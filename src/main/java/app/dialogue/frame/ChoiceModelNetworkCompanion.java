/*
 * Returns the shared ChoiceModelNetworkSerializer instance as this type's kotlinx serializer.
 */
package app.dialogue.frame;

import kotlinx.serialization.KSerializer;

public final class ChoiceModelNetworkCompanion {
    public final KSerializer serializer() {
        return ChoiceModelNetworkSerializer.INSTANCE;
    }
}
