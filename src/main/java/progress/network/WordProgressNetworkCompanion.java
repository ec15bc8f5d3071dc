package progress.network;

public final class WordProgressNetworkCompanion {

	public final p40.c_2<WordProgressNetwork> serializer() {
		// Always hands back the single WordProgressNetworkSerializer.INSTANCE for
		// WordProgressNetwork.
		return WordProgressNetworkSerializer.INSTANCE;
	}
}
