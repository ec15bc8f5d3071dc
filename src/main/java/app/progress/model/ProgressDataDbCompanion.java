package app.progress.model;

import app.serialization.ModelSerializer;

public final class ProgressDataDbCompanion {
    public final ModelSerializer serializer() {
        // The lazy holder is untyped, so the cast is needed. Its value is built on first use.
        return (ModelSerializer) ProgressDataDb.lazySerializer.getValue();
    }
}
