package app.dialogue.frame;

import p40.KSerializer;

public final class ChoiceModelNetworkCompanion {
    /**
     * Every call returns the same static ChoiceModelNetworkSerializer instance.
     */
    public final KSerializer serializer() {
        return ChoiceModelNetworkSerializer.INSTANCE;
    }
}
