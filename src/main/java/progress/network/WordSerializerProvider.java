/*
 * Returns the shared CompletedSceneDataSerializer instance as a raw KSerializer on each call.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class WordSerializerProvider {

	public final KSerializer serializer() {
		return CompletedSceneDataSerializer.INSTANCE;
	}
}
