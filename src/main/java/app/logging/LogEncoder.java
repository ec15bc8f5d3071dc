package app.logging;

import app.logs.LogBatch;
import app.logs.SceneContentDao;
import app.ui9.ComposeHelpers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONStringer;

public final class LogEncoder {

    /**
     * Keyed by type name. decode throws for any type without a registered parser.
     */
    public final HashMap parsers = new HashMap<>();

    public static String encode(LogBatch message) throws JSONException {
        JSONStringer stringer = new JSONStringer();
        stringer.object();
        stringer.key("logs");
        stringer.array();
        // Output is {"logs":[{...},...]}. An empty batch gives {"logs":[]}.
        Iterator iterator = ((List) message.entries).iterator();
        while (iterator.hasNext()) {
            writeEntry(stringer, (SceneContentDao) iterator.next());
        }
        stringer.endArray();
        stringer.endObject();
        String string = stringer.toString();
        return string;
    }

    public static void writeEntry(JSONStringer parser, SceneContentDao entry) throws JSONException {
        // The entry writes only its own keys, and the braces are added here.
        parser.object();
        entry.write(parser);
        parser.endObject();
    }

    public final SceneContentDao decode(String message, String namespace) throws JSONException {
        JSONObject elements = new JSONObject(message);
        // A non-null namespace overrides "type". If namespace is null, a missing "type" throws
        // JSONException.
        if (namespace == null) {
            namespace = elements.getString("type");
        }
        LogParser parser = (LogParser) parsers.get(namespace);
        if (parser == null) {
            throw new JSONException(ComposeHelpers.concatStrings("Unknown log type: ", namespace));
        }
        SceneContentDao entry = parser.createEntry();
        entry.read(elements);
        return entry;
    }
}
