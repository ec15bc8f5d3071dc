/*
 * Fieldless quiz destination stored as one shared instance; its serializer is built from
 * OpenTypeFastProvider on the first serializer() call.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class QuizScene extends Destination {
    public static final QuizScene INSTANCE = new QuizScene();
    public static final kotlin.Lazy serializerLazy6;

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy6.getValue();
    }

    static {
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, OpenTypeFastProvider.INSTANCE);
        serializerLazy6 = lazy;
    }

}
