/*
 * Field-less RecordState kept as one shared instance. Any two UnknownState objects are equal and
 * share one fixed hash, and the text is Unknown.
 */
package app.player;

public final class UnknownState extends RecordState {

    public static final UnknownState instance = new UnknownState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnknownState)) {
            return false;
        }
        UnknownState other = (UnknownState) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 215865251;
    }

    @Override
    public final String toString() {
        return "Unknown";
    }
}
