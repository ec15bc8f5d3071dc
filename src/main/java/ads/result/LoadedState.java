/*
 * One shared LoadResult instance that marks a finished load, with identity equality.
 */
package ads.result;

public final class LoadedState implements LoadResult {
    public static final LoadedState instance = new LoadedState();
}
