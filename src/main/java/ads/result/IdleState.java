/*
 * Holds one shared idle marker, reached through the static instance field.
 */
package ads.result;

public final class IdleState {
    public static final IdleState instance = new IdleState();
}
