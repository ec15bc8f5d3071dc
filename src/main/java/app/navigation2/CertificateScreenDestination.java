package app.navigation2;

public final class CertificateScreenDestination extends NavDestination {
	public static final CertificateScreenDestination INSTANCE = new CertificateScreenDestination();

	public CertificateScreenDestination() {
		// Passes fixed route and arguments-key strings to NavDestination; INSTANCE is shared.
		super("certificate_screen_destination", "certificate_screen_args");
	}
}
