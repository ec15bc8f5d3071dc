/*
 * A PracticeAction with no data, used through its one shared instance.
 */
package app.quiz.frames;

public final class SceneIdle extends PracticeAction {
    public static final SceneIdle instance = new SceneIdle();
}
