/*
 * Serializable route pairing a game id with a scene id; equality needs both to match, and the hash
 * and the text form combine both.
 */
package app.navigation2;


@kotlinx.serialization.Serializable
public final class GameByIdRoute implements RouteType {
	public static final GameByIdRouteCompanion Companion = new GameByIdRouteCompanion();
	public final int gameId;
	public final int sceneId;

	public GameByIdRoute(final int gameId, final int sceneId) {
		this.gameId = gameId;
		this.sceneId = sceneId;
	}

	// Deserialization constructor; the mask marks which fields were present.
	public GameByIdRoute(final int mask, final int gameId, final int sceneId) {
		// Both low bits must be set: mask 3 or 7 assigns the fields, while mask 1 or 2 throws
		// MissingFieldException.
		if (0x3 == (mask & 0x3)) {
			this.gameId = gameId;
			this.sceneId = sceneId;
			return;
		}
		kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0x3, GameByIdSerializer.INSTANCE.getDescriptor());
		throw null;
	}

	public final boolean equals(final Object o) {
		return this == o || (o instanceof GameByIdRoute) && this.gameId == ((GameByIdRoute) o).gameId && this.sceneId == ((GameByIdRoute) o).sceneId;
	}

	public final int hashCode() {
		// Example: gameId 2 and sceneId 5 hash to 2 * 31 + 5 = 67.
		return Integer.hashCode(this.sceneId) + Integer.hashCode(this.gameId) * 31;
	}

	public final String toString() {
		final StringBuilder sb = new StringBuilder("GameById(gameId=");
		sb.append(this.gameId);
		sb.append(", sceneId=");
		return sb.append(this.sceneId).append(")").toString();
	}
}
