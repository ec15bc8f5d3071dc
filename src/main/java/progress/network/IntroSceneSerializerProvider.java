/*
 * Returns the shared CompletedDefaultSceneDataSerializer instance as a raw KSerializer on each
 * call.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class IntroSceneSerializerProvider {

	public final KSerializer serializer() {
		return CompletedDefaultSceneDataSerializer.INSTANCE;
	}
}
