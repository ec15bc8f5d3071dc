package app.dialogue.frame;

import p40.KSerializer;

public final class DialogueFrameNetworkCompanion {
    /**
     * Every call returns the same static DialogueFrameNetworkSerializer instance.
     */
    public final KSerializer serializer() {
        return DialogueFrameNetworkSerializer.INSTANCE;
    }
}
