package app.logging;

import app.logs.SceneContentDao;

import java.util.Collections;
import java.util.List;

/**
 * Factory for [SceneContentDao] log entries.
 */
public abstract class LogParser {
    public abstract SceneContentDao createEntry();

    public List parseEntries(SceneContentDao entry) {
        // By default this returns an immutable empty list. Subclasses override it to supply
        // entries.
        return Collections.emptyList();
    }
}
