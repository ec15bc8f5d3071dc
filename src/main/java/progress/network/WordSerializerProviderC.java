package progress.network;

public final class WordSerializerProviderC {

	public final p40.c_2 serializer() {
		// Always hands back JaltaLorProgressSerializer.INSTANCE, the same object on every call.
		return JaltaLorProgressSerializer.INSTANCE;
	}
}
