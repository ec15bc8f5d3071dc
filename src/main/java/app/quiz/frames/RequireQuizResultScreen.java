/*
 * A PracticeAction that carries whether the quiz was passed. Equality, hashing and the text form
 * all follow that flag.
 */
package app.quiz.frames;



public final class RequireQuizResultScreen extends PracticeAction {
    public final boolean passedQuiz;

    public RequireQuizResultScreen(boolean passedQuiz) {
        this.passedQuiz = passedQuiz;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequireQuizResultScreen)) {
            return false;
        }
        RequireQuizResultScreen other = (RequireQuizResultScreen) o;
        return passedQuiz == other.passedQuiz;
    }

    @Override
    public final int hashCode() {
        return Boolean.hashCode(passedQuiz);
    }

    @Override
    public final String toString() {
        // For example, passedQuiz true gives RequireQuizResultScreen(passedQuiz=true).
        return new StringBuilder("RequireQuizResultScreen(passedQuiz=").append(passedQuiz).append(")").toString();
    }
}
