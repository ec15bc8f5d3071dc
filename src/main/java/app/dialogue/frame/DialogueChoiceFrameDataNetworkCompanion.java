package app.dialogue.frame;

import p40.KSerializer;

public final class DialogueChoiceFrameDataNetworkCompanion {
    /**
     * Every call returns the same static DialogueChoiceFrameDataNetworkSerializer instance.
     */
    public final KSerializer serializer() {
        return DialogueChoiceFrameDataNetworkSerializer.INSTANCE;
    }
}
