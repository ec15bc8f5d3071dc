package progress.network;

import kotlinx.serialization.KSerializer;

public final class WordSerializerProviderC {

	public final KSerializer serializer() {
		// Always hands back JaltaLorProgressSerializer.INSTANCE, the same object on every call.
		return JaltaLorProgressSerializer.INSTANCE;
	}
}
