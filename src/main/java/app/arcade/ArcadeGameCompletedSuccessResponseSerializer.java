package app.arcade;

import kotlinx.serialization.KSerializer;

/**
 * Holds the serializer that the serialization plugin generates for {@link ArcadeGameCompletedSuccessResponse}.
 */
public final class ArcadeGameCompletedSuccessResponseSerializer {
    public static final KSerializer<ArcadeGameCompletedSuccessResponse> instance = ArcadeGameCompletedSuccessResponse.Companion.serializer();

    private ArcadeGameCompletedSuccessResponseSerializer() {
    }
}
