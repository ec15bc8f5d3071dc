/*
 * Callback that receives one Breadcrumb at a time through handle.
 */
package breadcrumbs;

import crashreport.Breadcrumb;

public interface BreadcrumbHandler {
    void handle(Breadcrumb breadcrumb);
}
