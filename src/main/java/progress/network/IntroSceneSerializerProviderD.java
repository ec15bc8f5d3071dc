package progress.network;

public final class IntroSceneSerializerProviderD {

	public final p40.c_2 serializer() {
		// Always hands back QuizSceneCompletionDataSerializer.INSTANCE, the same object on every
		// call.
		return QuizSceneCompletionDataSerializer.INSTANCE;
	}
}
