package progress.network;

public final class WordSerializerProviderD {

	public final p40.c_2 serializer() {
		// Always hands back SceneProgressNetworkSerializer.INSTANCE, the same object on every
		// call.
		return SceneProgressNetworkSerializer.INSTANCE;
	}
}
