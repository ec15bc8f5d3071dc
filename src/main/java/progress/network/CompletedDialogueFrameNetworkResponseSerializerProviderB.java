package progress.network;

public final class CompletedDialogueFrameNetworkResponseSerializerProviderB {

	/**
	 * Always hands back CompletedGameNetworkSerializer.INSTANCE, the same object on every call.
	 */
	public final p40.c_2 serializer() {
		return CompletedGameNetworkSerializer.INSTANCE;
	}
}
