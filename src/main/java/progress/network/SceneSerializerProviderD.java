package progress.network;

import kotlinx.serialization.KSerializer;

public final class SceneSerializerProviderD {

	public final KSerializer serializer() {
		// Always hands back CompletedJaltaLorDataSerializer.INSTANCE, the same object on every
		// call.
		return CompletedJaltaLorDataSerializer.INSTANCE;
	}
}
