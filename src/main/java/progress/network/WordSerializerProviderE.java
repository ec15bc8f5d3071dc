package progress.network;

public final class WordSerializerProviderE {

	public final p40.c_2 serializer() {
		// Always hands back DefaultSceneCompletionDataSerializer.INSTANCE, the same object every
		// call.
		return DefaultSceneCompletionDataSerializer.INSTANCE;
	}
}
