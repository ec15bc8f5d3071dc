/*
 * Contract for supplying logs by count and the serializer that formats them.
 */
package app.logging;

import com.microsoft.appcenter.ingestion.models.json.LogSerializer;

import java.util.ArrayList;

public interface LogSource {
    ArrayList getLogs(int count);
    LogSerializer getFormatter();
}
