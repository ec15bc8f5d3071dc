/*
 * Returns the shared DefaultSceneDataSerializer instance as a raw KSerializer on each call.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class CompletedDialogueFrameNetworkResponseSerializerProvider {

	public final KSerializer serializer() {
		return DefaultSceneDataSerializer.INSTANCE;
	}
}
