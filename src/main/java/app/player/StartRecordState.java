/*
 * RecordState variant with a single visibility flag; two instances are equal exactly when their
 * flags match.
 */
package app.player;

import app.text3.AppUtils;

public final class StartRecordState extends RecordState {
    public final boolean visible;

    public StartRecordState(boolean visible) {
        this.visible = visible;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StartRecordState)) {
            return false;
        }
        StartRecordState other = (StartRecordState) o;
        return this.visible == other.visible;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so the hash agrees with equals.
        return Boolean.hashCode(this.visible);
    }

    @Override
    public final String toString() {
        return AppUtils.appendBoolean(new StringBuilder("StartRecord(visible="), this.visible, ")");
    }
}
