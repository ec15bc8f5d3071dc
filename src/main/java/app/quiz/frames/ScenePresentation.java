/*
 * An abstract PracticeAction subtype that declares no members of its own.
 */
package app.quiz.frames;

public abstract class ScenePresentation extends PracticeAction {
}
