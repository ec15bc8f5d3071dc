/*
 * Returns the shared LongTextSentenceItemNetworkSerializer instance through serializer().
 */
package app.textdata;

public final class ContentOrderCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return LongTextSentenceItemNetworkSerializer.INSTANCE;
    }

}
