package app.progress.model;

import app.lazy.LazyFactory;
import app.lazy.LazyMode;
import app.lazy.LazyValue;
import app.serialization.SerializableModel;

@SerializableModel
public abstract class ProgressDataDb {

    public static final ProgressDataDbCompanion Companion = new ProgressDataDbCompanion();
    /**
     * Created on first access, not when the class loads.
     */
    public static final LazyValue lazySerializer = LazyFactory.create(LazyMode.PUBLICATION,
            SceneProgressDataSerializerProvider.INSTANCE
    );

    public ProgressDataDb(int seen) {}

    public ProgressDataDb() {}

    /**
     * Each subclass reports the scene it belongs to.
     */
    public abstract int getSceneId();
}
