/*
 * One shared LoadResult instance that marks a load still in progress.
 */
package ads.result;

public final class LoadingState implements LoadResult {
    public static final LoadingState instance = new LoadingState();
}
