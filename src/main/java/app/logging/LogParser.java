/*
 * Base factory that makes blank log entries for decoding; by default it derives no further entries
 * from a given one.
 */
package app.logging;

import com.microsoft.appcenter.ingestion.models.Log;

import java.util.Collections;
import java.util.List;

/**
 * Factory for [SceneContentDao] log entries.
 */
public abstract class LogParser {
    public abstract Log createEntry();

    public List parseEntries(Log entry) {
        return Collections.emptyList();
    }
}
