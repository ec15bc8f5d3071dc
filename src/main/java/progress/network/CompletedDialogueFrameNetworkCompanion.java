package progress.network;

public final class CompletedDialogueFrameNetworkCompanion {

	public final p40.c_2<CompletedDialogueFrameNetwork> serializer() {
		// Always hands back CompletedDialogueFrameSerializer.INSTANCE for
		// CompletedDialogueFrameNetwork instances.
		return CompletedDialogueFrameSerializer.INSTANCE;
	}
}
