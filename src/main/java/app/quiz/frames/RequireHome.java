/*
 * A PracticeAction with no data, used through its one shared instance.
 */
package app.quiz.frames;

public final class RequireHome extends PracticeAction {
    public static final RequireHome instance = new RequireHome();
}
