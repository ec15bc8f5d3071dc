package app.practice2;

// Companion entry point that hands out the generated serializer.
public final class SerializerProvider {
    /**
     * Always hands back the one shared PracticeFrameNetworkSerializer instance.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return PracticeFrameNetwork.Companion.serializer();
    }
}
