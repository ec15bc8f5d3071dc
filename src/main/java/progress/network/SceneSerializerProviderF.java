package progress.network;

public final class SceneSerializerProviderF {

	public final p40.c_2 serializer() {
		// Always hands back SceneCompletionRewardSerializer.INSTANCE, the same object on every
		// call.
		return SceneCompletionRewardSerializer.INSTANCE;
	}
}
