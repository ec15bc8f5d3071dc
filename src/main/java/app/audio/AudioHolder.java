/*
 * Holds one PurchaseVerifier in a final field that the constructor sets once.
 */
package app.audio;

import billing.PurchaseVerifier;

public final class AudioHolder {

    public final PurchaseVerifier audioSource;

    public AudioHolder(PurchaseVerifier purchaseVerifier) {
        this.audioSource = purchaseVerifier;
    }
}
