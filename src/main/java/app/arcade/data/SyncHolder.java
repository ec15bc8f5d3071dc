/*
 * Pairs a PracticeClient with a SyncWorker built from this holder, that same client and the
 * constant 12.
 */
package app.arcade.data;

import app.practice.PracticeClient;
import app.shared.SyncWorker;

public final class SyncHolder {
    public final PracticeClient client;
    public final SyncWorker worker;

    public SyncHolder(PracticeClient client) {
        this.client = client;
        this.worker = new SyncWorker(this, client, 12);
    }
}
