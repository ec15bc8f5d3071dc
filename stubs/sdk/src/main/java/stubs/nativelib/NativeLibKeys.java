// Stand-in for the app's native library "native-lib" (the Java half): the C stand-in in stubs/native-lib
// calls get(name) for each of the library's functions. It hands out no real key: values come from the
// system property "native-lib.<name>", else from the properties file named by -Dnative-lib.keys, else
// from native-lib-keys.properties shipped in this jar. A missing or empty value gives null.
package stubs.nativelib;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class NativeLibKeys {
    public static final String RESOURCE = "native-lib-keys.properties";

    private static Properties keys;

    private NativeLibKeys() {}

    public static String get(String name) {
        String value = System.getProperty("native-lib." + name);
        if (value == null) value = load().getProperty(name);
        return value == null || value.isEmpty() ? null : value;
    }

    private static synchronized Properties load() {
        if (keys != null) return keys;
        Properties properties = new Properties();
        String file = System.getProperty("native-lib.keys");
        try (InputStream in = file != null ? new FileInputStream(file)
                : NativeLibKeys.class.getClassLoader().getResourceAsStream(RESOURCE)) {
            if (in != null) properties.load(in);
        } catch (IOException e) {
            throw new IllegalStateException("native-lib stand-in: cannot read " + (file != null ? file : RESOURCE), e);
        }
        keys = properties;
        return keys;
    }
}
