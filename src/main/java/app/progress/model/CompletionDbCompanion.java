package app.progress.model;

import app.serialization.ModelSerializer;

public final class CompletionDbCompanion {
    /**
     * Returns the same AdventureProgressDbSerializer instance on every call.
     */
    public final ModelSerializer serializer() {
        return AdventureProgressDbSerializer.INSTANCE;
    }
}
