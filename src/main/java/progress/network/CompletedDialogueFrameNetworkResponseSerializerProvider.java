package progress.network;

public final class CompletedDialogueFrameNetworkResponseSerializerProvider {

	/**
	 * Always hands back DefaultSceneDataSerializer.INSTANCE, the same object on every call.
	 */
	public final p40.c_2 serializer() {
		return DefaultSceneDataSerializer.INSTANCE;
	}
}
