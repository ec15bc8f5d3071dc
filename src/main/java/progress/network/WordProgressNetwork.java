/*
 * Immutable record of one word id, built only through the mask-checking constructor. Its equals,
 * hashCode and toString all use that id alone.
 */
package progress.network;


@kotlinx.serialization.Serializable
public final class WordProgressNetwork {

	public static final WordProgressNetworkCompanion Companion = new WordProgressNetworkCompanion();
	public final int wordId;

	public WordProgressNetwork(int seen, int wordId) {
		// Bit 0 of seen must be set for wordId. Otherwise the constructor throws and no object is
		// produced.
		if (1 == (seen & 1)) {
			this.wordId = wordId;
		} else {
			kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, WordProgressNetworkSerializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	public final boolean equals(Object obj) {
		if (this != obj) {
			return (obj instanceof WordProgressNetwork) && this.wordId == ((WordProgressNetwork) obj).wordId;
		}
		return true;
	}

	public final int hashCode() {
		return Integer.hashCode(this.wordId);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("WordProgressNetwork(wordId=");
		return sb.append(this.wordId).append(")").toString();
	}
}
