/*
 * Returns the shared CompleteSceneRequestBodySerializer instance as a raw KSerializer on each
 * call.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class SceneSerializerProvider {

	public final KSerializer serializer() {
		return CompleteSceneRequestBodySerializer.INSTANCE;
	}
}
