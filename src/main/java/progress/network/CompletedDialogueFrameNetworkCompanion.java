/*
 * Static entry point to CompletedDialogueFrameNetwork's serializer, returning the shared
 * CompletedDialogueFrameSerializer instance.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class CompletedDialogueFrameNetworkCompanion {

	public final KSerializer<CompletedDialogueFrameNetwork> serializer() {
		return CompletedDialogueFrameSerializer.INSTANCE;
	}
}
