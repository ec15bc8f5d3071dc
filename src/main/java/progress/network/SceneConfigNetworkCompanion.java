/*
 * Static access to SceneConfigNetwork's serializer, returning the shared
 * SceneConfigNetworkSerializer instance.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class SceneConfigNetworkCompanion {

	public final KSerializer<SceneConfigNetwork> serializer() {
		return SceneConfigNetworkSerializer.INSTANCE;
	}
}
