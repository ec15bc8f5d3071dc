/*
 * Returns the shared LongTextDataNetworkSerializer instance through serializer().
 */
package app.textdata;

public final class TextDataMessageCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return LongTextDataNetworkSerializer.INSTANCE;
    }

}
