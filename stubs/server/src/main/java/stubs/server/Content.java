// Part of the replacement for the app's backend (see ReplacementServer): the data set it serves, read from a
// data directory (stubs/server/data): JSON files in the shapes of the app's network models, and media files
// under media/. In the JSON, "{base}" stands for the server's own base URL, so media URLs point back here.
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

final class Content {
    static final ObjectMapper JSON = new ObjectMapper();

    private final Path dir;
    private final Map<String, JsonNode> cache = new ConcurrentHashMap<>();

    Content(Path dir) {
        this.dir = dir;
    }

    Path dir() {
        return dir;
    }

    /** The data directory: the given one, else -Dserver.data, else stubs/server/data above the working directory. */
    static Path locate(Path given) throws IOException {
        if (given != null) return given;
        String property = System.getProperty("server.data");
        if (property != null) return Path.of(property);
        Path found = findUpwards("stubs/server/data");
        if (found == null) throw new IOException("no data directory: give one, or -Dserver.data=<dir>");
        return found;
    }

    static Path findUpwards(String relative) {
        for (Path at = Path.of("").toAbsolutePath(); at != null; at = at.getParent()) {
            Path candidate = at.resolve(relative);
            if (Files.exists(candidate)) return candidate;
        }
        return null;
    }

    boolean exists(String name) {
        return Files.isRegularFile(dir.resolve(name));
    }

    /** The parsed file (cached); never modified, callers get copies from serve. */
    JsonNode raw(String name) {
        return cache.computeIfAbsent(name, n -> {
            try {
                return JSON.readTree(dir.resolve(n).toFile());
            } catch (IOException e) {
                throw new UncheckedIOException("data file " + n, e);
            }
        });
    }

    /** A copy of the file with "{base}" replaced by the base URL. */
    JsonNode serve(String name, String baseUrl) {
        return withBase(raw(name).deepCopy(), baseUrl);
    }

    /** The language-specific variant name.<lcid>.json when it exists, else name.json. */
    String localized(String name, String lcid) {
        if (lcid != null && exists(name + "." + lcid + ".json")) return name + "." + lcid + ".json";
        return name + ".json";
    }

    JsonNode rules() {
        return raw("rules.json");
    }

    byte[] media(String name) throws IOException {
        Path file = dir.resolve("media").resolve(name).normalize();
        if (!file.startsWith(dir.resolve("media")) || !Files.isRegularFile(file)) return null;
        return Files.readAllBytes(file);
    }

    private static JsonNode withBase(JsonNode node, String baseUrl) {
        if (node instanceof ObjectNode) {
            ObjectNode object = (ObjectNode) node;
            for (Iterator<Map.Entry<String, JsonNode>> it = object.fields(); it.hasNext(); ) {
                Map.Entry<String, JsonNode> field = it.next();
                field.setValue(withBase(field.getValue(), baseUrl));
            }
        } else if (node instanceof ArrayNode) {
            ArrayNode array = (ArrayNode) node;
            for (int i = 0; i < array.size(); i++) array.set(i, withBase(array.get(i), baseUrl));
        } else if (node.isTextual() && node.asText().contains("{base}")) {
            String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
            return new TextNode(node.asText().replace("{base}", base));
        }
        return node;
    }
}
