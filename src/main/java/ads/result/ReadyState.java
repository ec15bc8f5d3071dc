/*
 * One shared LoadResult instance for the ready state, compared by identity.
 */
package ads.result;

public final class ReadyState implements LoadResult {
    public static final ReadyState instance = new ReadyState();
}
