package progress.network;

public final class SceneSerializerProviderC {

	public final p40.c_2 serializer() {
		// Always hands back QuizCompletedGameResponseSerializer.INSTANCE, the same object every
		// call.
		return QuizCompletedGameResponseSerializer.INSTANCE;
	}
}
