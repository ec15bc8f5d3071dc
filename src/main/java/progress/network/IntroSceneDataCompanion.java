package progress.network;

public final class IntroSceneDataCompanion {

	/**
	 * Always hands back the single IntroSceneDataSerializer.INSTANCE for IntroSceneData.
	 */
	public final p40.c_2<IntroSceneData> serializer() {
		return IntroSceneDataSerializer.INSTANCE;
	}
}
