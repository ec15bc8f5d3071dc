package app.logging;

import app.logs.LogFormatter;

import java.util.ArrayList;

public interface LogSource {
    /**
     * Raw ArrayList with no declared element type, so callers must cast.
     */
    ArrayList getLogs(int count);
    LogFormatter getFormatter();
}
