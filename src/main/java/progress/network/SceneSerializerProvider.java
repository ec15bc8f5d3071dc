package progress.network;

public final class SceneSerializerProvider {

	/**
	 * Always hands back CompleteSceneRequestBodySerializer.INSTANCE, the same object on every
	 * call.
	 */
	public final p40.c_2 serializer() {
		return CompleteSceneRequestBodySerializer.INSTANCE;
	}
}
