package app.navigation2;

import app.text3.AppUtils;

@p40.j_2
public final class CertificateBySeasonIdRoute implements CertificateRouteType {
	public static final CertificateBySeasonIdCompanion Companion = new CertificateBySeasonIdCompanion();
	public final int seasonId;

	public CertificateBySeasonIdRoute(final int seasonId) {
		this.seasonId = seasonId;
	}

	public final boolean equals(final Object o) {
		// Only seasonId is compared, so any two routes with equal seasonId are equal.
		return this == o || (o instanceof CertificateBySeasonIdRoute) && this.seasonId == ((CertificateBySeasonIdRoute) o).seasonId;
	}

	public final int hashCode() {
		return Integer.hashCode(this.seasonId);
	}

	public final String toString() {
		return AppUtils.appendIntString(new StringBuilder("CertificateBySeasonId(seasonId="), this.seasonId, ")");
	}

	// Deserialization constructor; the mask marks which fields were present.
	public CertificateBySeasonIdRoute(final int mask, final int seasonId) {
		if (0x1 == (mask & 0x1)) {
			this.seasonId = seasonId;
			return;
		}
		// Without bit 0x1 the constructor never returns normally; throw null raises
		// NullPointerException if z0 returns.
		la.g_2.z0(mask, 0x1, CertificateBySeasonIdSerializer.descriptor);
		throw null;
	}
}
