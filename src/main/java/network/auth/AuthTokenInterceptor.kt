package network.auth

import app.auth2.AuthTokenHolder
import c50.f_2
import x40.c0_2
import x40.g0_2
import x40.t
import java.util.Collections
import java.util.LinkedHashMap

class AuthTokenInterceptor(
    private val authTokenHolder: AuthTokenHolder
) : t {
    override fun a(chain: f_2): g0_2 {
        val originalRequest = chain.f

        val urlBuilder = originalRequest.b.f()
        // The token is read from authTokenHolder on every call, so requests after a refresh carry
        // the new value.
        urlBuilder.a("token", authTokenHolder.getAccessToken())
        val modifiedUrl = urlBuilder.b()

        // Rebuilds the request with the new URL, keeping method, headers, body and tags
        val tags: MutableMap<Class<*>, Any> = if (originalRequest.f.isEmpty()) {
            // A new map is built on both branches, so the new request never shares tags with
            // originalRequest.f.
            LinkedHashMap()
        } else {
            originalRequest.f.toMutableMap()
        }

        // The tag copy is wrapped read-only, and an empty one collapses to emptyMap().
        val newRequest = c0_2(
            modifiedUrl,
            originalRequest.c,
            originalRequest.d.n().d(),
            originalRequest.e,
            if (tags.isEmpty()) emptyMap() else Collections.unmodifiableMap(LinkedHashMap(tags))
        )

        // Only the rebuilt request is passed on.
        return chain.b(newRequest)
    }
}
