/*
 * Immutable value that pairs a day index with its reward amount; equality, hashing and text all
 * use both fields.
 */
package app.calendar;

public final class DayData {
    public final int dayIndex;
    public final int dayReward;

    public DayData(int dayIndex, int dayReward) {
        this.dayIndex = dayIndex;
        this.dayReward = dayReward;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DayData)) {
            return false;
        }
        DayData other = (DayData) o;
        if (this.dayIndex != other.dayIndex) {
            return false;
        }
        return this.dayReward == other.dayReward;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as index * 31 + reward, wrapping on int overflow. For dayIndex 2 and
        // dayReward 5 the hash is 2 * 31 + 5 = 67, so equal objects always hash alike.
        int result = Integer.hashCode(this.dayIndex);
        return Integer.hashCode(this.dayReward) + result * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DayData(dayIndex=");
        sb.append(this.dayIndex);
        sb.append(", dayReward=");
        return sb.append(this.dayReward).append(")").toString();
    }
}
