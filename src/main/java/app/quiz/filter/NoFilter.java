/*
 * Field-less QuizFilter kept as one shared instance. Any two NoFilter objects are equal with one
 * fixed hash, and the text is NoFilter.
 */
package app.quiz.filter;

public final class NoFilter implements QuizFilter {

    public static final NoFilter instance = new NoFilter();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NoFilter)) {
            return false;
        }
        NoFilter other = (NoFilter) o;
        return true;
    }

    @Override
    public final int hashCode() {
        return 248622608;
    }

    @Override
    public final String toString() {
        return "NoFilter";
    }
}
