package progress.network;

import kotlinx.serialization.KSerializer;

public final class IntroSceneCompletionDataCompanion {

	/**
	 * Always hands back IntroSceneCompletionDataSerializer.INSTANCE for IntroSceneCompletionData
	 * instances.
	 */
	public final KSerializer<IntroSceneCompletionData> serializer() {
		return IntroSceneCompletionDataSerializer.INSTANCE;
	}
}
