/*
 * Fieldless intro destination held as one shared instance; serializer() returns a serializer
 * created from OpenArcadeScreenProvider the first time it is asked for.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class IntroScene extends Destination {
    public static final IntroScene INSTANCE = new IntroScene();
    public static final kotlin.Lazy serializerLazy2;

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy2.getValue();
    }

    static {
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, OpenArcadeScreenProvider.INSTANCE);
        serializerLazy2 = lazy;
    }

}
