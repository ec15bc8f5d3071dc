package app.arcade;

public final class ArcadeGameStatusCompanion {

    /**
     * Returns the static instance held by ArcadeGameCompletedSuccessResponseSerializer.
     */
    public final p40.c_2 serializer() {
        return ArcadeGameCompletedSuccessResponseSerializer.instance;
    }

}
