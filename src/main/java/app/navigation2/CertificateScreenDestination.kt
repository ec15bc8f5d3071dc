/*
 * Certificate screen route, registered as
 * "certificate_screen_destination/{certificate_screen_args}" with one argument.
 */
package app.navigation2

public object CertificateScreenDestination : NavDestination(
    "certificate_screen_destination", "certificate_screen_args"
)
