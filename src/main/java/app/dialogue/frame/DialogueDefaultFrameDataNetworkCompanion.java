package app.dialogue.frame;

import p40.KSerializer;

public final class DialogueDefaultFrameDataNetworkCompanion {
    /**
     * Every call returns the same static DialogueDefaultFrameDataNetworkSerializer instance.
     */
    public final KSerializer serializer() {
        return DialogueDefaultFrameDataNetworkSerializer.INSTANCE;
    }
}
