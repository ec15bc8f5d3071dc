/*
 * Abstract closeable sender that keeps a base URL and an HTTP client. Its a method posts through
 * the client unless the offline preference blocks it, and close releases the client.
 */
package vy;

import java.io.Closeable;
import java.io.IOException;
import java.net.ConnectException;
import java.util.HashMap;

import app.util.f_2;

import uy.c_2;
import uy.d_2;
import uy.j_2;
import uy.n_2;

public abstract class a_2 implements Closeable {
    public String s;
    public final d_2 G;

    public a_2(j_2 httpClient, String url) {
        this.s = url;
        G = httpClient;
    }

    public final n_2 a(String url, HashMap headers, c_2 callTemplate, f_2 callback) {
        // Requests are refused while network access is switched off in preferences.
        if (!ez.d_2.b.getBoolean("allowedNetworkRequests", true)) {
            // Failure goes to the callback and the method returns null, so callers must accept a
            // null result. The preference defaults to true when unset.
            callback.c(new ConnectException("SDK is in offline mode."));
            return null;
        }
        // Uses the url argument, not the stored field s.
        return G.p(url, "POST", headers, callTemplate, callback);
    }

    @Override
    public final void close() throws IOException {
        G.close();
    }
}
