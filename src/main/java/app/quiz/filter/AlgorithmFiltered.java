/*
 * QuizFilter value holding a single count. Equality and hash depend only on that count, and
 * toString labels it gamesCount.
 */
package app.quiz.filter;

import text.StringBuilders;

public final class AlgorithmFiltered implements QuizFilter {
    public final int count;

    public AlgorithmFiltered(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AlgorithmFiltered)) {
            return false;
        }
        AlgorithmFiltered other = (AlgorithmFiltered) o;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the int unchanged, so a count of 3 hashes to 3.
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("AlgorithmFiltered(gamesCount="), this.count, ")");
    }
}
