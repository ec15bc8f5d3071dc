package app.db.theory;

import kotlinx.serialization.KSerializer;

/**
 * Gives callers the ContentOrderDb serializer singleton through the companion object.
 */
public final class ContentOrderDbCompanion {
    public final KSerializer serializer() {
        return ContentOrderDbSerializer.INSTANCE;
    }
}
