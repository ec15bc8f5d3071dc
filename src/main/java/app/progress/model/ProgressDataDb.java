/*
 * Abstract serializable base for progress entries, each of which reports a scene id; its
 * serializer comes from SceneProgressDataSerializerProvider and is built lazily on first request.
 */
package app.progress.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.Serializable;

@Serializable
public abstract class ProgressDataDb {

    public static final ProgressDataDbCompanion Companion = new ProgressDataDbCompanion();
    public static final Lazy lazySerializer = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            SceneProgressDataSerializerProvider.INSTANCE
    );

    public ProgressDataDb(int seen) {}

    public ProgressDataDb() {}

    public abstract int getSceneId();
}
