/*
 * Field-less QuizGenerator kept as one shared instance. Every NoFilterGenerator compares equal and
 * returns the same constant hash, and the text is NoFilterGenerator.
 */
package app.quiz.filter;

public final class NoFilterGenerator implements QuizGenerator {

    public static final NoFilterGenerator instance = new NoFilterGenerator();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoFilterGenerator)) {
            return false;
        }
        NoFilterGenerator other = (NoFilterGenerator) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1327739958;
    }

    @Override
    public final String toString() {
        return "NoFilterGenerator";
    }
}
