package app.navigation2;

public final class CertificateBySeasonIdCompanion {
	public final p40.c_2 serializer() {
		// Returns CertificateBySeasonIdSerializer.INSTANCE, matching the route's deserialization
		// descriptor.
		return CertificateBySeasonIdSerializer.INSTANCE;
	}
}
