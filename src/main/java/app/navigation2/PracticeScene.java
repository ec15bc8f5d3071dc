/*
 * Fieldless practice destination kept as one shared instance; its serializer comes from
 * OpenFindWordsProvider, created on the first serializer() call.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class PracticeScene extends Destination {
    public static final PracticeScene INSTANCE = new PracticeScene();
    public static final kotlin.Lazy serializerLazy4;

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy4.getValue();
    }

    static {
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, OpenFindWordsProvider.INSTANCE);
        serializerLazy4 = lazy;
    }

}
