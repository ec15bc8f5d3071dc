package progress.network;

public final class SceneSerializerProviderD {

	public final p40.c_2 serializer() {
		// Always hands back CompletedJaltaLorDataSerializer.INSTANCE, the same object on every
		// call.
		return CompletedJaltaLorDataSerializer.INSTANCE;
	}
}
