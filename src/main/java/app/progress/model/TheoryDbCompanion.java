package app.progress.model;

import app.serialization.ModelSerializer;

public final class TheoryDbCompanion {
    public final ModelSerializer serializer() {
        // Returns the same CompletedJaltaLorCertificateDataSerializer instance on every call.
        return CompletedJaltaLorCertificateDataSerializer.INSTANCE;
    }
}
