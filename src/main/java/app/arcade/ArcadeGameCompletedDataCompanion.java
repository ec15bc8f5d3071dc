/*
 * Returns the shared ArcadeGameCompletedDataSerializer instance through serializer().
 */
package app.arcade;

public final class ArcadeGameCompletedDataCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return ArcadeGameCompletedDataSerializer.INSTANCE;
    }

}
