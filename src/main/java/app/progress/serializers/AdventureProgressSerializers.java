/*
 * Delegates to JaltaLorDb.Companion.serializer() and returns that KSerializer unchanged.
 */
package app.progress.serializers;

import kotlinx.serialization.KSerializer;

public final class AdventureProgressSerializers {
    public final KSerializer serializer() {
        return JaltaLorDb.Companion.serializer();
    }
}
