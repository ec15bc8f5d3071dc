/*
 * Immutable per-scene settings holding an id, a timer and a games count. They are created only by
 * the deserializing constructor, which demands all three fields. The value methods compare, hash
 * and print every field in declaration order.
 */
package progress.network;


@kotlinx.serialization.Serializable
public final class SceneConfigNetwork {

	public static final SceneConfigNetworkCompanion Companion = new SceneConfigNetworkCompanion();
	public final int sceneId;
	public final int timer;
	public final int gamesCount;

	public SceneConfigNetwork(int seen, int sceneId, int timer, int gamesCount) {
		// Bits 0, 1 and 2 of seen stand for sceneId, timer and gamesCount. Seen 5 masks to 5, so
		// timer is missing and the constructor throws.
		if (7 == (seen & 7)) {
			this.sceneId = sceneId;
			this.timer = timer;
			this.gamesCount = gamesCount;
		} else {
			kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, SceneConfigNetworkSerializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	public final boolean equals(Object obj) {
		if (this != obj) {
			return (obj instanceof SceneConfigNetwork) && this.sceneId == ((SceneConfigNetwork) obj).sceneId && this.timer == ((SceneConfigNetwork) obj).timer && this.gamesCount == ((SceneConfigNetwork) obj).gamesCount;
		}
		return true;
	}

	public final int hashCode() {
		// For sceneId 1, timer 2 and gamesCount 3: (31 + 2)*31 + 3 = 1026.
		return Integer.hashCode(this.gamesCount) + (Integer.hashCode(this.sceneId) * 31 + Integer.hashCode(this.timer)) * 31;
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("SceneConfigNetwork(sceneId=");
		sb.append(this.sceneId);
		sb.append(", timer=");
		sb.append(this.timer);
		sb.append(", gamesCount=");
		return sb.append(this.gamesCount).append(")").toString();
	}
}
