package progress.network;

public final class IntroSceneSerializerProviderC {

	public final p40.c_2 serializer() {
		// Always hands back QuizSceneDataSerializer.INSTANCE, the same object on every call.
		return QuizSceneDataSerializer.INSTANCE;
	}
}
