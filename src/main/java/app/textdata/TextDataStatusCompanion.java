/*
 * Returns the shared TextDataImagesNetworkSerializer instance through serializer().
 */
package app.textdata;

public final class TextDataStatusCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return TextDataImagesNetworkSerializer.INSTANCE;
    }

}
