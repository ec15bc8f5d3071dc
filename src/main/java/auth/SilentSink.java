/*
 * AuthState implementation that adds no state; code can use the INSTANCE field.
 */
package auth;

/**
 * Singleton {@link AuthState}
 */
public final class SilentSink implements AuthState {
    public static final SilentSink INSTANCE = new SilentSink();
}
