package progress.network;

public final class SceneSerializerProviderB {

	/**
	 * Always hands back ProgressNetworkModelSerializer.INSTANCE, the same object on every call.
	 */
	public final p40.c_2 serializer() {
		return ProgressNetworkModelSerializer.INSTANCE;
	}
}
