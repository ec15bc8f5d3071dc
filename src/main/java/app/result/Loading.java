package app.result;

/**
 * Loading state with a fixed progress of zero: any two instances are equal, and every instance has
 * the same hash and text.
 */
public final class Loading extends LoadingResult {

    @Override
    public final int hashCode() {
        return Float.hashCode(0.0f);
    }

    @Override
    public final String toString() {
        return "Loading(progress=0.0)";
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Loading)) {
            return false;
        }
        ((Loading) obj).getClass();
        return Float.compare(0.0f, 0.0f) == 0;
    }
}
