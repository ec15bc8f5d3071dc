/*
 * One shared PurchaseState instance that marks an ad show which failed.
 */
package ads.result;

public final class ShowFailedResult implements PurchaseState {
    public static final ShowFailedResult instance = new ShowFailedResult();
}
