/*
 * Returns the shared ArcadeGameCompletedErrorResponseSerializer instance through serializer().
 */
package app.arcade;

public final class ArcadeGameCompletedErrorCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return ArcadeGameCompletedErrorResponseSerializer.INSTANCE;
    }

}
