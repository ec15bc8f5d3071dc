/*
 * Field-less RecordState kept as one shared instance. Every SaveRecordState is equal to every
 * other, the hash code is fixed, and the text is SaveRecord.
 */
package app.player;

public final class SaveRecordState extends RecordState {

    public static final SaveRecordState instance = new SaveRecordState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SaveRecordState)) {
            return false;
        }
        SaveRecordState other = (SaveRecordState) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 1142141493;
    }

    @Override
    public final String toString() {
        return "SaveRecord";
    }
}
