package app.arcade;

public final class ArcadeGameCompletedErrorCompanion {

    /**
     * Returns the static instance held by ArcadeGameCompletedErrorResponseSerializer.
     */
    public final p40.c_2 serializer() {
        return ArcadeGameCompletedErrorResponseSerializer.instance;
    }

}
