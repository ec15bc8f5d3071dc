package progress.network;

public final class SceneConfigNetworkCompanion {

	public final p40.c_2<SceneConfigNetwork> serializer() {
		// Always hands back the single SceneConfigNetworkSerializer.INSTANCE for
		// SceneConfigNetwork.
		return SceneConfigNetworkSerializer.INSTANCE;
	}
}
