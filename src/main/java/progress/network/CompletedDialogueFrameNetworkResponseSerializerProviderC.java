package progress.network;

public final class CompletedDialogueFrameNetworkResponseSerializerProviderC {

	public final p40.c_2<CompletedDialogueFrameNetworkResponse> serializer() {
		// The same CompletedDialogueFrameSerializer2 whose DESCRIPTOR the response constructor
		// reports on failure.
		return CompletedDialogueFrameSerializer2.INSTANCE;
	}
}
