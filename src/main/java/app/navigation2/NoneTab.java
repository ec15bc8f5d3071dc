/*
 * Tab state meaning no tab; one shared instance whose equality accepts any NoneTab, whose hash is
 * fixed, and whose serializer is built lazily on first request.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NoneTab extends TabState {
    public static final NoneTab INSTANCE = new NoneTab();
    public static final kotlin.Lazy serializerLazy3;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof NoneTab;
    }

    @Override
    public final int hashCode() {
        // Constant so all NoneTab objects hash alike, as equals treats them all as one value.
        return 750363014;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy3.getValue();
    }

    @Override
    public final String toString() {
        return "None";
    }

    public NoneTab() {
        // Goes through TabState's int constructor, which ignores the argument and runs the
        // no-argument one.
        super(0);
    }

    static {
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, NoneTabProvider.INSTANCE);
        serializerLazy3 = lazy;
    }

}
