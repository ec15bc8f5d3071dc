package database.scene;

import kotlinx.serialization.KSerializer;

public final class SerializableBaseCompanion {
    public SerializableBaseCompanion() {
    }

    public final KSerializer serializer() {
        // Goes through the lazy holder, and the cast assumes it holds a KSerializer.
        return (KSerializer) SerializableBase.serializerLazy.getValue();
    }
}
