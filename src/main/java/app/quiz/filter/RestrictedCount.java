package app.quiz.filter;

import text.StringBuilders;

/**
 * QuizFilter value holding a single count. Equality and hash use only that count, and toString
 * labels it gamesCount.
 */
public final class RestrictedCount implements QuizFilter {
    public final int count;

    public RestrictedCount(int count) {
        this.count = count;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RestrictedCount)) {
            return false;
        }
        RestrictedCount other = (RestrictedCount) o;
        return this.count == other.count;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the count unchanged, so a count of 4 hashes to 4.
        return Integer.hashCode(this.count);
    }

    @Override
    public final String toString() {
        return StringBuilders.appendAndBuild(new StringBuilder("RestrictedCount(gamesCount="), this.count, ")");
    }
}
