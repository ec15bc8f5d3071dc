/*
 * Game event carrying one readiness flag. Equality and the hash code depend only on that boolean.
 */
package app.visibility;

public final class ReadyToCheck extends GameEvent {
    public final boolean isReadyToCheck;

    public ReadyToCheck(boolean isReadyToCheck) {
        this.isReadyToCheck = isReadyToCheck;
    }

    /**
     * Null and any object that is not a ReadyToCheck are unequal. Two events that both hold true
     * are equal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ReadyToCheck)) {
            return false;
        }
        return this.isReadyToCheck == ((ReadyToCheck) o).isReadyToCheck;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.isReadyToCheck);
    }

    /**
     * For example, a true flag prints "OnGameReadyToCheck(isReadyToCheck=true)".
     */
    public final String toString() {
        return new StringBuilder("OnGameReadyToCheck(isReadyToCheck=").append(this.isReadyToCheck).append(")").toString();
    }
}
