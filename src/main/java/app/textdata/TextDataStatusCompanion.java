package app.textdata;

public final class TextDataStatusCompanion {

    /**
     * Returns the static instance held by TextDataImagesNetworkSerializer.
     */
    public final p40.c_2 serializer() {
        return TextDataImagesNetworkSerializer.instance;
    }

}
