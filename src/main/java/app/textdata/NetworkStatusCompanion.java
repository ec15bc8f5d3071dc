/*
 * Returns the shared LongTextSentenceNetworkSerializer instance through serializer().
 */
package app.textdata;

public final class NetworkStatusCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return LongTextSentenceNetworkSerializer.INSTANCE;
    }

}
