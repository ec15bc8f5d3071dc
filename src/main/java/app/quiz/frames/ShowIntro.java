/*
 * A PracticeAction with no data, used through its one shared instance.
 */
package app.quiz.frames;

public final class ShowIntro extends PracticeAction {
    public static final ShowIntro instance = new ShowIntro();
}
