/*
 * Holds one DownloadRepository, passed in at construction and kept in a public final field, with
 * no other state or behavior.
 */
package app.state.holder;

import app.download2.DownloadRepository;

public final class StateHolder {
    
    public final DownloadRepository $delegate;
    
    public StateHolder(DownloadRepository downloadRepository) {
        this.$delegate = downloadRepository;
    }
    
}
