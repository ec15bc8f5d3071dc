/*
 * serializer() reads SerializerRegistry.serializerLazy, which computes its value on first access,
 * and casts that value to KSerializer.
 */
package app.chapter.db;

import kotlinx.serialization.KSerializer;

public final class LazySerializers {
    public LazySerializers() {
    }

    public final KSerializer serializer() {
        return (KSerializer) SerializerRegistry.serializerLazy.getValue();
    }
}
