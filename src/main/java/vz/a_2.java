/*
 * Callback with two outcomes: collected signals as a string, or a failure message.
 */
package vz;

public interface a_2 {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String message);
}
