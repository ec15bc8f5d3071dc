/*
 * An empty abstract base type that declares no members of its own.
 */
package app.quiz.frames;

public abstract class SceneEvent {
}
