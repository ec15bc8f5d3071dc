/*
 * Two fixed PracticeCompletionState markers, Started and Stopped, which carry no data.
 */
package app.quiz.frames;

public final class PracticeStatus implements PracticeCompletionState {
    public static final PracticeStatus Started = new PracticeStatus();
    public static final PracticeStatus Stopped = new PracticeStatus();
}
