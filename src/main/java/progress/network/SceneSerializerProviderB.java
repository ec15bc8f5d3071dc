/*
 * Returns the shared ProgressNetworkModelSerializer instance as a raw KSerializer on each call.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class SceneSerializerProviderB {

	public final KSerializer serializer() {
		return ProgressNetworkModelSerializer.INSTANCE;
	}
}
