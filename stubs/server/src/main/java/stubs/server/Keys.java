// Part of the replacement for the app's backend (see ReplacementServer): the keys it shares with the app
// and the tokens it issues. The shared keys are the native-lib stand-in's (stubs/sdk
// native-lib-keys.properties, or the same overrides: -Dnative-lib.<name>, -Dnative-lib.keys=<file>):
// getSilentKey signs the app's own JWT ("JWTA" header), stringFromJNI keys the "hmac" header. The server's
// own tokens are HS256 JWTs under a secret of its own (-Dserver.secret, else random per start).
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Properties;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

final class Keys {
    static final String RESOURCE = "native-lib-keys.properties";
    private static final ObjectMapper JSON = new ObjectMapper();

    final String silentKey;
    final String hmacKey;
    private final byte[] secret;

    private Keys(String silentKey, String hmacKey, byte[] secret) {
        this.silentKey = silentKey;
        this.hmacKey = hmacKey;
        this.secret = secret;
    }

    static Keys load() throws IOException {
        Properties properties = new Properties();
        String file = System.getProperty("native-lib.keys");
        Path found = file != null ? Path.of(file) : Content.findUpwards("stubs/sdk/src/main/resources/" + RESOURCE);
        try (InputStream in = found != null ? Files.newInputStream(found)
                : Keys.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            if (in == null) {
                throw new IOException("no " + RESOURCE + ": give -Dnative-lib.keys=<file> or put stubs/sdk on the class path");
            }
            properties.load(in);
        }
        String secret = System.getProperty("server.secret");
        byte[] secretBytes;
        if (secret != null) {
            secretBytes = secret.getBytes(StandardCharsets.UTF_8);
        } else {
            secretBytes = new byte[32];
            new SecureRandom().nextBytes(secretBytes);
        }
        return new Keys(value(properties, "getSilentKey"), value(properties, "stringFromJNI"), secretBytes);
    }

    private static String value(Properties properties, String name) {
        String value = System.getProperty("native-lib." + name, properties.getProperty(name));
        if (value == null || value.isEmpty()) throw new IllegalStateException("native-lib key " + name + " is not set");
        return value;
    }

    static byte[] hmacSha256(byte[] key, byte[] message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(key, "HmacSHA256"));
            return mac.doFinal(message);
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static String hex(byte[] bytes) {
        StringBuilder s = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) s.append(String.format("%02x", b & 0xFF));
        return s.toString();
    }

    /** True when the "hmac" header is HMAC-SHA256 (hex) of the body under the shared key. */
    boolean bodySignatureMatches(byte[] body, String header) {
        byte[] expected = hex(hmacSha256(hmacKey.getBytes(StandardCharsets.UTF_8), body)).getBytes(StandardCharsets.US_ASCII);
        return header != null && MessageDigest.isEqual(expected, header.trim().toLowerCase().getBytes(StandardCharsets.US_ASCII));
    }

    /** A keyed hash the app can't compute: stands for OneSignal's external id hash. */
    String externalIdHash(String externalId) {
        return hex(hmacSha256(secret, ("onesignal:" + externalId).getBytes(StandardCharsets.UTF_8)));
    }

    // ---- HS256 JWT ----

    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();

    static String signJwt(ObjectNode claims, byte[] key) {
        String header = B64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = B64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        String signingInput = header + "." + payload;
        return signingInput + "." + B64.encodeToString(hmacSha256(key, signingInput.getBytes(StandardCharsets.US_ASCII)));
    }

    /** The claims of a well-signed HS256 token that has not expired; null otherwise. */
    static JsonNode verifyJwt(String token, byte[] key, long nowSeconds) {
        if (token == null) return null;
        String[] parts = token.trim().split("\\.");
        if (parts.length != 3) return null;
        try {
            JsonNode header = JSON.readTree(Base64.getUrlDecoder().decode(parts[0]));
            if (!"HS256".equals(header.path("alg").asText())) return null;
            byte[] expected = hmacSha256(key, (parts[0] + "." + parts[1]).getBytes(StandardCharsets.US_ASCII));
            if (!MessageDigest.isEqual(expected, Base64.getUrlDecoder().decode(parts[2]))) return null;
            JsonNode claims = JSON.readTree(Base64.getUrlDecoder().decode(parts[1]));
            if (claims.has("exp") && claims.get("exp").asLong() < nowSeconds) return null;
            if (claims.has("nbf") && claims.get("nbf").asLong() > nowSeconds + 60) return null;
            return claims;
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    String issue(ObjectNode claims) {
        return signJwt(claims, secret);
    }

    JsonNode verifyOwn(String token, long nowSeconds) {
        return verifyJwt(token, secret, nowSeconds);
    }

    /** Claims of the app's own "JWTA" token, signed with the silent key. */
    JsonNode verifyApp(String token, long nowSeconds) {
        return verifyJwt(token, silentKey.getBytes(StandardCharsets.UTF_8), nowSeconds);
    }
}
