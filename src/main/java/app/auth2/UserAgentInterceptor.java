/*
 * Copies each request, sets a User-Agent built from the Android release, default locale,
 * manufacturer, model and two fixed app values, and passes the copy down the chain.
 */
package app.auth2;

import android.os.Build;

import java.util.Locale;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Interceptor that adds a User-Agent header to every outgoing request.
public final class UserAgentInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request originalRequest = chain.request();
        Request.Builder builder = originalRequest.newBuilder();

        String androidVer = Build.VERSION.RELEASE;
        Locale currentLocale = Locale.getDefault();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // Platform version, locale, device and app build info.
        String ua = "Android " + androidVer + ";" + currentLocale + ";" + manufacturer + " " + model + ";" + 408 + ";" + "1.6.4";
        // header replaces any User-Agent already on the request. Characters outside printable
        // ASCII become '?' because OkHttp rejects them in header values, so a model named
        // "Téléphone" is sent as "T?l?phone".
        builder.header("User-Agent", ua.replaceAll("[^\\x20-\\x7E]", "?"));

        return chain.proceed(builder.build());
    }
}
