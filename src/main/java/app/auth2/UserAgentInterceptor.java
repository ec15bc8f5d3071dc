package app.auth2;

import android.os.Build;

import java.util.Locale;

import x40.b0_2;
import x40.c0_2;
import x40.g0_2;
import x40.t;

// Interceptor that adds a User-Agent header to every outgoing request.
public final class UserAgentInterceptor implements t {
    @Override
    public final g0_2 a(c50.f_2 chain) {
        c0_2 originalRequest = chain.f;
        b0_2 builder = new b0_2(originalRequest);

        String androidVer = Build.VERSION.RELEASE;
        Locale currentLocale = Locale.getDefault();
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;

        // Platform version, locale, device and app build info.
        String ua = "Android " + androidVer + ";" + currentLocale + ";" + manufacturer + " " + model + ";" + 408 + ";" + "1.6.4";
        // Example value: "Android 14;en_US;Google Pixel 7;408;1.6.4". Fields are split by
        // semicolons, and manufacturer and model by a space.
        builder.c("User-Agent", ua);

        return chain.b(builder.a());
    }
}
