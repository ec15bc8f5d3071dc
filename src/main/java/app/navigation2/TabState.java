/*
 * Serializable base for tab states; its serializer is created lazily from OpenTabSerializerLazy
 * and reused across threads.
 */
package app.navigation2;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class TabState {
    public static final TabStateCompanion Companion = new TabStateCompanion();
    public static final kotlin.Lazy serializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, OpenTabSerializerLazy.INSTANCE);

    public TabState() {
    }

    /**
     * marker is never read; NoneTab and QuizTab pass 0 and get the same result as the no-argument
     * constructor.
     */
    public TabState(int marker) {
        this();
    }
}
