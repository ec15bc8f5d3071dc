package progress.network;

public final class IntroSceneSerializerProvider {

	public final p40.c_2 serializer() {
		// Always hands back CompletedDefaultSceneDataSerializer.INSTANCE, the same object every
		// call.
		return CompletedDefaultSceneDataSerializer.INSTANCE;
	}
}
