package progress.network;

public final class QuizSerializerProviderC {

	public final p40.c_2 serializer() {
		// Always hands back SceneCompletionResponseSerializer.INSTANCE, the same object on every
		// call.
		return SceneCompletionResponseSerializer.INSTANCE;
	}
}
