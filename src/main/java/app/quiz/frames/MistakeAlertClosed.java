/*
 * A PracticeAction that carries a mistake count. Equality and hashing depend on that count alone.
 */
package app.quiz.frames;

import text.StringBuilders;

public final class MistakeAlertClosed extends PracticeAction {
    public final int mistakesCount;

    public MistakeAlertClosed(int mistakesCount) {
        this.mistakesCount = mistakesCount;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MistakeAlertClosed)) {
            return false;
        }
        MistakeAlertClosed other = (MistakeAlertClosed) o;
        return mistakesCount == other.mistakesCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(mistakesCount);
    }

    @Override
    public final String toString() {
        // The text begins with OnMistakeAlertClosed(currentMistakesCount=, not with the class or
        // field name, so log searches must use that label.
        return StringBuilders.appendAndBuild(new StringBuilder("OnMistakeAlertClosed(currentMistakesCount="), mistakesCount, ")");
    }
}
