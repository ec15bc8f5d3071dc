/*
 * Records a finished ad show as a PurchaseState that carries a success flag, with value equality
 * over that flag.
 */
package ads.result;


public final class ShowCompleteResult implements PurchaseState {
    public final boolean success;

    public ShowCompleteResult(boolean success) {
        this.success = success;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ShowCompleteResult)) {
            return false;
        }
        ShowCompleteResult other = (ShowCompleteResult) o;
        // Equality rests only on the flag, so any two results with the same flag are
        // interchangeable.
        return success == other.success;
    }

    @Override
    public final int hashCode() {
        // Yields equal hashes for equal flags, as equals requires.
        return Boolean.hashCode(success);
    }

    @Override
    public final String toString() {
        return "Complete(success=" + success + ")";
    }
}
