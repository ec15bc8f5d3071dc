/*
 * Returns the shared CompletedGameNetworkSerializer instance as a raw KSerializer on each call.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class CompletedDialogueFrameNetworkResponseSerializerProviderB {

	public final KSerializer serializer() {
		return CompletedGameNetworkSerializer.INSTANCE;
	}
}
