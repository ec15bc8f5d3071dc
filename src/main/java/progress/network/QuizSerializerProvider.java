package progress.network;

public final class QuizSerializerProvider {

	public final p40.c_2 serializer() {
		// Always hands back CompletedQuizDataSerializer.INSTANCE, the same object on every call.
		return CompletedQuizDataSerializer.INSTANCE;
	}
}
