/*
 * Serializable route holding one season id; equality, hash and the JaltaLorResult(seasonId=…) text
 * use only that id.
 */
package app.navigation2;


@kotlinx.serialization.Serializable
public final class JaltaLorResultRoute implements RouteType {
	public static final JaltaLorResultRouteCompanion Companion = new JaltaLorResultRouteCompanion();
	public final int seasonId;

	// Deserialization constructor; the mask marks which fields were present.
	public JaltaLorResultRoute(final int mask, final int seasonId) {
		// Bit 0 marks seasonId: mask 1 assigns it, and mask 0 throws MissingFieldException with
		// JaltaLorResultSerializer's descriptor.
		if (0x1 == (mask & 0x1)) {
			this.seasonId = seasonId;
			return;
		}
		kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0x1, JaltaLorResultSerializer.INSTANCE.getDescriptor());
		// Unreachable, since the call above always throws; it keeps Java from seeing a path that
		// leaves seasonId unset.
		throw null;
	}

	public JaltaLorResultRoute(final int seasonId) {
		this.seasonId = seasonId;
	}

	public final boolean equals(final Object o) {
		return this == o || (o instanceof JaltaLorResultRoute) && this.seasonId == ((JaltaLorResultRoute) o).seasonId;
	}

	public final int hashCode() {
		return Integer.hashCode(this.seasonId);
	}

	public final String toString() {
		return new StringBuilder("JaltaLorResult(seasonId=").append(this.seasonId).append(")").toString();
	}
}
