package progress.network;

import kotlinx.serialization.KSerializer;

public final class IntroSceneSerializerProviderB {

	/**
	 * Always hands back JaltaLorSceneCompletionDataSerializer.INSTANCE, the same object every
	 * call.
	 */
	public final KSerializer serializer() {
		return JaltaLorSceneCompletionDataSerializer.INSTANCE;
	}
}
