package progress.network;

public final class AddWordRequestBodyCompanion {

	/**
	 * Always hands back the single AddWordRequestBodySerializer.INSTANCE for AddWordRequestBody.
	 */
	public final p40.c_2<AddWordRequestBody> serializer() {
		return AddWordRequestBodySerializer.INSTANCE;
	}
}
