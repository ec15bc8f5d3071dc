/*
 * Returns the shared ArcadeGameCompletedSuccessResponseSerializer instance through serializer().
 */
package app.arcade;

public final class ArcadeGameStatusCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return ArcadeGameCompletedSuccessResponseSerializer.instance;
    }

}
