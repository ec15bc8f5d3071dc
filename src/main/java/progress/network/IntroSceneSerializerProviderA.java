package progress.network;

public final class IntroSceneSerializerProviderA {

	/**
	 * Always hands back JaltaLorSceneDataSerializer.INSTANCE, the same object on every call.
	 */
	public final p40.c_2 serializer() {
		return JaltaLorSceneDataSerializer.INSTANCE;
	}
}
