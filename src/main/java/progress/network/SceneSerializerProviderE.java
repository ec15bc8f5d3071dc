/*
 * Returns the shared SceneProgressDataSerializer instance as a raw KSerializer on each call.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class SceneSerializerProviderE {

	public final KSerializer serializer() {
		return SceneProgressDataSerializer.INSTANCE;
	}
}
