/*
 * Tab state for the quiz tab; a shared instance equal to any other QuizTab, with a fixed hash and
 * a serializer built from QuizTabProvider on first request.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class QuizTab extends TabState {
    public static final QuizTab INSTANCE = new QuizTab();
    public static final kotlin.Lazy serializerLazy5;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof QuizTab;
    }

    @Override
    public final int hashCode() {
        // Fixed value, so every QuizTab hashes the same, in line with equals accepting any
        // QuizTab.
        return 1590152178;
    }

    public final KSerializer serializer() {
        return (KSerializer) serializerLazy5.getValue();
    }

    @Override
    public final String toString() {
        return "QuizTab";
    }

    public QuizTab() {
        // Uses TabState's int constructor; the 0 is never read there.
        super(0);
    }

    static {
        kotlin.Lazy lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, QuizTabProvider.INSTANCE);
        serializerLazy5 = lazy;
    }

}
