package app.arcade;

public final class ArcadeGameSuccessCompanion {

    /**
     * Returns the static instance held by ArcadeGameCompletedRequestSerializer.
     */
    public final p40.c_2 serializer() {
        return ArcadeGameCompletedRequestSerializer.instance;
    }

}
