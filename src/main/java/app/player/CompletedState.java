/*
 * Field-less RecordState kept as one shared instance. Any two CompletedState objects compare equal
 * and return one fixed hash code, and the text is always Completed.
 */
package app.player;

public final class CompletedState extends RecordState {

    public static final CompletedState instance = new CompletedState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CompletedState)) {
            return false;
        }
        CompletedState other = (CompletedState) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1260671132;
    }

    @Override
    public final String toString() {
        return "Completed";
    }
}
