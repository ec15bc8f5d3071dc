package database.scene;


// Serialized through the sealed serializer held in serializerLazy, not by the plugin.
public abstract class SerializableBase {
    public static final SerializableBaseCompanion Companion = new SerializableBaseCompanion();
    // Serializer for the whole hierarchy, created once on first use
    public static final kotlin.Lazy serializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, SceneTransformDbDescriptorFactory.INSTANCE);

    /**
     * Both constructors are empty, so the int argument is ignored.
     */
    public SerializableBase(int i) {
    }

    public SerializableBase() {
    }
}
