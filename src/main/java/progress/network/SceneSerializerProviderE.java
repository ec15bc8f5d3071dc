package progress.network;

public final class SceneSerializerProviderE {

	public final p40.c_2 serializer() {
		// Always hands back SceneProgressDataSerializer.INSTANCE, the same object on every call.
		return SceneProgressDataSerializer.INSTANCE;
	}
}
