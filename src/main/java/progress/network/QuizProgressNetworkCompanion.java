package progress.network;

public final class QuizProgressNetworkCompanion {

	public final p40.c_2<QuizProgressNetwork> serializer() {
		// Always hands back the single QuizProgressNetworkSerializer.INSTANCE for
		// QuizProgressNetwork.
		return QuizProgressNetworkSerializer.INSTANCE;
	}
}
