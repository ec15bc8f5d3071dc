/*
 * Returns the shared TextDataContentOrderNetworkSerializer instance through serializer().
 */
package app.textdata;

public final class TextDataContentOrderNetworkCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return TextDataContentOrderNetworkSerializer.INSTANCE;
    }

}
