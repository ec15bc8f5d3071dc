/*
 * Serializable route holding one season id; equality, hash and text form depend on that id alone.
 */
package app.navigation2;


@kotlinx.serialization.Serializable
public final class CertificateBySeasonIdRoute implements CertificateRouteType {
	public static final CertificateBySeasonIdCompanion Companion = new CertificateBySeasonIdCompanion();
	public final int seasonId;

	public CertificateBySeasonIdRoute(final int seasonId) {
		this.seasonId = seasonId;
	}

	public final boolean equals(final Object o) {
		return this == o || (o instanceof CertificateBySeasonIdRoute) && this.seasonId == ((CertificateBySeasonIdRoute) o).seasonId;
	}

	public final int hashCode() {
		return Integer.hashCode(this.seasonId);
	}

	public final String toString() {
		// The text uses CertificateBySeasonId without Route, so seasonId 7 prints
		// CertificateBySeasonId(seasonId=7).
		return new StringBuilder("CertificateBySeasonId(seasonId=").append(this.seasonId).append(")").toString();
	}

	// Deserialization constructor; the mask marks which fields were present.
	public CertificateBySeasonIdRoute(final int mask, final int seasonId) {
		// Bit 0 stands for seasonId: mask 1 or 3 assigns it, while mask 0 or 2 throws
		// MissingFieldException.
		if (0x1 == (mask & 0x1)) {
			this.seasonId = seasonId;
			return;
		}
		kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0x1, CertificateBySeasonIdSerializer.INSTANCE.getDescriptor());
		throw null;
	}
}
