package progress.network;

public final class RemoveWordRequestBodyCompanion {

	public final p40.c_2<RemoveWordRequestBody> serializer() {
		// Always hands back RemoveWordRequestBodySerializer.INSTANCE for RemoveWordRequestBody
		// instances.
		return RemoveWordRequestBodySerializer.INSTANCE;
	}
}
