/*
 * One shared PurchaseState instance that marks an ad show the viewer skipped.
 */
package ads.result;

public final class ShowSkippedResult implements PurchaseState {
    public static final ShowSkippedResult instance = new ShowSkippedResult();
}
