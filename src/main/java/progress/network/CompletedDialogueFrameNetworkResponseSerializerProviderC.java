/*
 * Backs the Companion field of CompletedDialogueFrameNetworkResponse and returns the shared
 * CompletedDialogueFrameSerializer2 instance as a typed KSerializer.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class CompletedDialogueFrameNetworkResponseSerializerProviderC {

	public final KSerializer<CompletedDialogueFrameNetworkResponse> serializer() {
		return CompletedDialogueFrameSerializer2.INSTANCE;
	}
}
