/*
 * Returns the shared LongTextWordItemNetworkSerializer instance through serializer().
 */
package app.textdata;

public final class TextDataLabelCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return LongTextWordItemNetworkSerializer.INSTANCE;
    }

}
