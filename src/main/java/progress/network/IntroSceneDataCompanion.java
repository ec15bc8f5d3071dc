/*
 * Static access to IntroSceneData's serializer, returning the shared IntroSceneDataSerializer
 * instance.
 */
package progress.network;

import kotlinx.serialization.KSerializer;

public final class IntroSceneDataCompanion {

	public final KSerializer<IntroSceneData> serializer() {
		return IntroSceneDataSerializer.INSTANCE;
	}
}
