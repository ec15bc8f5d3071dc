/*
 * Returns the shared AdventureProgressDbSerializer.INSTANCE as this companion's KSerializer.
 */
package app.progress.model;

import kotlinx.serialization.KSerializer;

public final class CompletionDbCompanion {
    public final KSerializer serializer() {
        return AdventureProgressDbSerializer.INSTANCE;
    }
}
