package progress.network;

public final class WordSerializerProvider {

	/**
	 * Always hands back CompletedSceneDataSerializer.INSTANCE, the same object on every call.
	 */
	public final p40.c_2 serializer() {
		return CompletedSceneDataSerializer.INSTANCE;
	}
}
