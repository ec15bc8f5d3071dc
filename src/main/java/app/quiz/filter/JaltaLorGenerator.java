/*
 * QuizGenerator value holding a single count. Two generators are equal exactly when their counts
 * match.
 */
package app.quiz.filter;

import text.StringBuilders;

public final class JaltaLorGenerator implements QuizGenerator {
    public final int count;

    public JaltaLorGenerator(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof JaltaLorGenerator)) {
            return false;
        }
        JaltaLorGenerator other = (JaltaLorGenerator) o;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the count unchanged, so a count of 10 hashes to 10 and matches
        // equals.
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        // count is printed under the label requiredGamesCount, e.g.
        // JaltaLorGenerator(requiredGamesCount=10).
        return StringBuilders.appendAndBuild(new StringBuilder("JaltaLorGenerator(requiredGamesCount="), this.count, ")");
    }
}
