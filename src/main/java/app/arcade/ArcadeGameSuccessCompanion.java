/*
 * Returns the shared ArcadeGameCompletedRequestSerializer instance through serializer().
 */
package app.arcade;

public final class ArcadeGameSuccessCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return ArcadeGameCompletedRequestSerializer.instance;
    }

}
