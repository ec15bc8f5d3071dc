package app.arcade;

import kotlinx.serialization.KSerializer;

/**
 * Holds the serializer that the serialization plugin generates for {@link ArcadeGameCompletedRequest}.
 */
public final class ArcadeGameCompletedRequestSerializer {
    public static final KSerializer<ArcadeGameCompletedRequest> instance = ArcadeGameCompletedRequest.Companion.serializer();

    private ArcadeGameCompletedRequestSerializer() {
    }
}
