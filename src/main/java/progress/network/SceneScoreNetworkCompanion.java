package progress.network;

public final class SceneScoreNetworkCompanion {

	public final p40.c_2<SceneScoreNetwork> serializer() {
		// Always hands back the single SceneScoreSerializer.INSTANCE for SceneScoreNetwork.
		return SceneScoreSerializer.INSTANCE;
	}
}
