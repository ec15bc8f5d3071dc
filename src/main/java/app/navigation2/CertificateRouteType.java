/*
 * Serializable marker implemented by CertificateBySeasonIdRoute; Companion is
 * CertificateScreenOpenTypeCompanion.INSTANCE.
 */
package app.navigation2;

@kotlinx.serialization.Serializable
public interface CertificateRouteType {
	CertificateScreenOpenTypeCompanion Companion = CertificateScreenOpenTypeCompanion.INSTANCE;
}
