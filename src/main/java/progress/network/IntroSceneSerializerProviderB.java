package progress.network;

public final class IntroSceneSerializerProviderB {

	/**
	 * Always hands back JaltaLorSceneCompletionDataSerializer.INSTANCE, the same object every
	 * call.
	 */
	public final p40.c_2 serializer() {
		return JaltaLorSceneCompletionDataSerializer.INSTANCE;
	}
}
