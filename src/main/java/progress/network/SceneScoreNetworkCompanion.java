/*
 * Static access to SceneScoreNetwork's serializer, returning the shared SceneScoreSerializer
 * instance.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class SceneScoreNetworkCompanion {

	public final KSerializer<SceneScoreNetwork> serializer() {
		return SceneScoreSerializer.INSTANCE;
	}
}
