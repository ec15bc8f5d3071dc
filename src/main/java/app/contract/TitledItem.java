/*
 * Contract for objects that supply both a title and a description string.
 */
package app.contract;

public interface TitledItem {
    String getDescription();

    String getTitle();
}
