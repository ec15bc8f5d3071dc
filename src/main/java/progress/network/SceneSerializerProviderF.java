/*
 * Returns the shared SceneCompletionRewardSerializer instance as a raw KSerializer on each call.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class SceneSerializerProviderF {

	public final KSerializer serializer() {
		return SceneCompletionRewardSerializer.INSTANCE;
	}
}
