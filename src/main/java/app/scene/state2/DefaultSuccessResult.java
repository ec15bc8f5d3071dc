/*
 * Field-free singleton: every instance equals every other, so the hash is a fixed constant and the
 * text is the bare class name.
 */
package app.scene.state2;

public final class DefaultSuccessResult {
    public static final DefaultSuccessResult INSTANCE = new DefaultSuccessResult();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultSuccessResult)) {
            return false;
        }
        DefaultSuccessResult other = (DefaultSuccessResult) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1465751468;
    }

    @Override
    public final String toString() {
        return "DefaultSuccessResult";
    }
}
