package app.navigation2;

import p40.c_2;
import p40.j_2;

@j_2
public final class QuizTab extends TabState {
    public static final QuizTab INSTANCE = new QuizTab();
    public static final d10.j_2 serializerLazy5;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof QuizTab;
    }

    @Override
    public final int hashCode() {
        // All QuizTab instances are equal, so a constant hash satisfies the equals and hashCode
        // contract.
        return 1590152178;
    }

    public final c_2 serializer() {
        return (c_2) serializerLazy5.getValue();
    }

    @Override
    public final String toString() {
        return "QuizTab";
    }

    public QuizTab() {
        super(0);
    }

    static {
        // INSTANCE is built before this block, so serializerLazy5 is null during its construction.
        d10.j_2 lazy = d10.k_2.a(d10.l_2.PUBLICATION, QuizTabProvider.INSTANCE);
        serializerLazy5 = lazy;
    }

}
