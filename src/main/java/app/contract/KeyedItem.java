/*
 * Contract for objects that expose a String key through getKey.
 */
package app.contract;

public interface KeyedItem {
    String getKey();
}
