/*
 * Supplies CertificateBySeasonIdRoute's serializer, the same one its missing-field check names.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class CertificateBySeasonIdCompanion {
	public final KSerializer serializer() {
		return CertificateBySeasonIdSerializer.INSTANCE;
	}
}
