/*
 * Immutable pair of a scene id and a score. It is built only through the mask-checking constructor
 * and is compared, hashed and printed by both values.
 */
package progress.network;


@kotlinx.serialization.Serializable
public final class SceneScoreNetwork {

	public static final SceneScoreNetworkCompanion Companion = new SceneScoreNetworkCompanion();
	public final int sceneId;
	public final int score;

	public SceneScoreNetwork(int seen, int sceneId, int score) {
		// Both low bits must be set. Seen 2 masks to 2, which means sceneId was not decoded, so a
		// MissingFieldException is thrown.
		if (3 == (seen & 3)) {
			this.sceneId = sceneId;
			this.score = score;
		} else {
			kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, SceneScoreSerializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	public final boolean equals(Object obj) {
		if (this != obj) {
			return (obj instanceof SceneScoreNetwork) && this.sceneId == ((SceneScoreNetwork) obj).sceneId && this.score == ((SceneScoreNetwork) obj).score;
		}
		return true;
	}

	public final int hashCode() {
		// Equals sceneId*31 + score; for sceneId 3 and score 40 it gives 133.
		return Integer.hashCode(this.score) + (Integer.hashCode(this.sceneId) * 31);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("SceneScoreNetwork(sceneId=");
		sb.append(this.sceneId);
		sb.append(", score=");
		return sb.append(this.score).append(")").toString();
	}
}
