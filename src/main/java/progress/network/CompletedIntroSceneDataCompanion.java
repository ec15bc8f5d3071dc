/*
 * Static access point to CompletedIntroSceneData's serializer, returning the shared
 * CompletedIntroSceneDataSerializer instance.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class CompletedIntroSceneDataCompanion {

	public final KSerializer<CompletedIntroSceneData> serializer() {
		return CompletedIntroSceneDataSerializer.INSTANCE;
	}
}
