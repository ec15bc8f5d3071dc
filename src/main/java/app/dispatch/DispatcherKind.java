package app.dispatch;

/**
 * Which dispatcher a {@link DispatcherScope} section runs its work on. The kinds are the single
 * instances {@link IoDispatcher}, {@link MainDispatcher} and {@link DefaultDispatcher}, compared by
 * identity.
 */
public abstract class DispatcherKind {
}
