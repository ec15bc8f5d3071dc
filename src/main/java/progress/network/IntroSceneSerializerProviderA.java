package progress.network;

import kotlinx.serialization.KSerializer;

public final class IntroSceneSerializerProviderA {

	/**
	 * Always hands back JaltaLorSceneDataSerializer.INSTANCE, the same object on every call.
	 */
	public final KSerializer serializer() {
		return JaltaLorSceneDataSerializer.INSTANCE;
	}
}
