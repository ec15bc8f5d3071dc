/*
 * AuthState implementation with no fields of its own; callers share INSTANCE.
 */
package auth;

/**
 * Singleton {@link AuthState}
 */
public final class DefaultSink implements AuthState {
    public static final DefaultSink INSTANCE = new DefaultSink();
}
