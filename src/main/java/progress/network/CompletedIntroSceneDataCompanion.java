package progress.network;

public final class CompletedIntroSceneDataCompanion {

	public final p40.c_2<CompletedIntroSceneData> serializer() {
		// Always hands back CompletedIntroSceneDataSerializer.INSTANCE for CompletedIntroSceneData
		// instances.
		return CompletedIntroSceneDataSerializer.INSTANCE;
	}
}
