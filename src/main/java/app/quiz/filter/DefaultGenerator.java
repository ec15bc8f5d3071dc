/*
 * Field-less QuizGenerator whose required count is fixed at 15. Every DefaultGenerator is equal to
 * every other, hashes to 15 and prints as DefaultGenerator(requiredGamesCount=15).
 */
package app.quiz.filter;

public final class DefaultGenerator implements QuizGenerator {

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DefaultGenerator)) {
            return false;
        }
        DefaultGenerator other = (DefaultGenerator) o;
        other.getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(15);
    }

    @Override
    public final String toString() {
        return "DefaultGenerator(requiredGamesCount=15)";
    }
}
