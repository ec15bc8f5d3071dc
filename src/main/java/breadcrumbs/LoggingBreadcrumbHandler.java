/*
 * Handler that discards every breadcrumb. It only writes a debug message under the
 * FirebaseCrashlytics tag when that tag is loggable at DEBUG level.
 */
package breadcrumbs;

import android.util.Log;

import crashreport.Breadcrumb;

public final class LoggingBreadcrumbHandler implements BreadcrumbHandler {
    @Override // breadcrumbs.BreadcrumbHandler
    public final void handle(Breadcrumb breadcrumb) {
        boolean isLoggable = Log.isLoggable("FirebaseCrashlytics", 3);
        if (isLoggable) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
