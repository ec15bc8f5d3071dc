package app.arcade;

public final class ArcadeGameCompletedDataCompanion {

    /**
     * Returns the static instance held by ArcadeGameCompletedDataSerializer.
     */
    public final p40.c_2 serializer() {
        return ArcadeGameCompletedDataSerializer.instance;
    }

}
