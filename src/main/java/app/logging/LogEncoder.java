/*
 * Converts App Center log entries to and from JSON text. encode writes a container as one object
 * whose "logs" array holds a nested object per entry, each filled by that entry's own write.
 * decode parses a single JSON object, looks up a LogParser in the parsers map by log type, and
 * lets the new entry read its own fields.
 */
package app.logging;

import com.microsoft.appcenter.ingestion.models.Log;
import com.microsoft.appcenter.ingestion.models.LogContainer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class LogEncoder {

    /**
     * Keyed by log type name; decode throws for any type that has no parser registered here.
     */
    public final HashMap parsers = new HashMap<>();

    public static String encode(LogContainer message) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.object();
        stringer.key("logs");
        stringer.array();
        Iterator iterator = ((List) message.getLogs()).iterator();
        while (iterator.hasNext()) {
            writeEntry(stringer, (Log) iterator.next());
        }
        stringer.endArray();
        stringer.endObject();
        String string = stringer.toString();
        return string;
    }

    public static void writeEntry(JSONStringer parser, Log entry) throws JSONException {
        parser.object();
        entry.write(parser);
        parser.endObject();
    }

    public final Log decode(String message, String namespace) throws JSONException {
        JSONObject elements = new JSONObject(message);
        // A null namespace means the type comes from the JSON "type" field, and getString throws
        // JSONException when that field is absent.
        if (namespace == null) {
            namespace = elements.getString("type");
        }
        LogParser parser = (LogParser) parsers.get(namespace);
        if (parser == null) {
            throw new JSONException("Unknown log type: " + namespace);
        }
        Log entry = parser.createEntry();
        entry.read(elements);
        return entry;
    }
}
