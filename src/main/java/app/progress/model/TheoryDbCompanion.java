package app.progress.model;

import kotlinx.serialization.KSerializer;

public final class TheoryDbCompanion {
    public final KSerializer serializer() {
        // Returns the same CompletedJaltaLorCertificateDataSerializer instance on every call.
        return CompletedJaltaLorCertificateDataSerializer.INSTANCE;
    }
}
