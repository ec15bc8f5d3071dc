/*
 * AlertContent variant that stores the int passed as timeIncrement in autoIncreaseSeconds, with no
 * range check, so zero and negatives are kept. Equality and hashing depend on that value alone.
 * For 30, hashCode is 30 and toString gives TimerContent(autoIncreaseSeconds=30).
 */
package alert2;

import content.AlertContent;

public final class TimerContent extends AlertContent {
    public final int autoIncreaseSeconds;

    public TimerContent(int timeIncrement) {
        this.autoIncreaseSeconds = timeIncrement;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TimerContent)) {
            return false;
        }
        TimerContent timerMessage = (TimerContent) other;
        return this.autoIncreaseSeconds == timerMessage.autoIncreaseSeconds;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.autoIncreaseSeconds);
    }

    @Override
    public String toString() {
        StringBuilder sbV = new StringBuilder("TimerContent(autoIncreaseSeconds=");
        sbV.append(this.autoIncreaseSeconds);
        sbV.append(')');
        return sbV.toString();
    }
}
