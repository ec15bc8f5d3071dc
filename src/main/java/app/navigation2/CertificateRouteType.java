package app.navigation2;

@p40.j_2
public interface CertificateRouteType {
	/**
	 * Interface constant bound to CertificateScreenOpenTypeCompanion.Companion for certificate
	 * routes.
	 */
	CertificateScreenOpenTypeCompanion Companion = CertificateScreenOpenTypeCompanion.Companion;
}
