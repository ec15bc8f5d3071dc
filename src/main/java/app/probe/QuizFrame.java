/*
 * Interface with a single method that exposes a probe result as an untyped Object.
 */
package app.probe;

public interface QuizFrame {
    Object getProbeResult();
}
