package progress.network;

public final class IntroSceneCompletionDataCompanion {

	/**
	 * Always hands back IntroSceneCompletionDataSerializer.INSTANCE for IntroSceneCompletionData
	 * instances.
	 */
	public final p40.c_2<IntroSceneCompletionData> serializer() {
		return IntroSceneCompletionDataSerializer.INSTANCE;
	}
}
