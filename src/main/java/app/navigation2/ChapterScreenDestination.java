/*
 * GameEvent subclass with no fields of its own, shared through one INSTANCE.
 */
package app.navigation2;

public final class ChapterScreenDestination extends GameEvent {
    public static final ChapterScreenDestination INSTANCE = new ChapterScreenDestination();
}
