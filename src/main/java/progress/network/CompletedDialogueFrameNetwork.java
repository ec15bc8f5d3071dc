/*
 * Immutable pair of a frame id and its score, compared by value. The two-argument constructor
 * serves direct use. The three-argument one is the deserializer entry and rejects input missing
 * either field.
 */
package progress.network;


@kotlinx.serialization.Serializable
public final class CompletedDialogueFrameNetwork {

	public static final CompletedDialogueFrameNetworkCompanion Companion = new CompletedDialogueFrameNetworkCompanion();
	public final int frameId;
	public final int score;

	public CompletedDialogueFrameNetwork(int frameId, int score) {
		this.frameId = frameId;
		this.score = score;
	}

	public CompletedDialogueFrameNetwork(int seen, int frameId, int score) {
		// Mask 3 needs bit 0 for frameId and bit 1 for score. With seen 1, 1 & 3 = 1, so score is
		// reported missing and nothing is stored.
		if (3 == (seen & 3)) {
			this.frameId = frameId;
			this.score = score;
		} else {
			kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 3, CompletedDialogueFrameSerializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	@Override
	public final boolean equals(Object obj) {
		return this == obj || ((obj instanceof CompletedDialogueFrameNetwork) && this.frameId == ((CompletedDialogueFrameNetwork) obj).frameId && this.score == ((CompletedDialogueFrameNetwork) obj).score);
	}

	@Override
	public final int hashCode() {
		// Integer.hashCode returns the value itself, so this equals frameId*31 + score. For
		// frameId 2 and score 10 it gives 72.
		return Integer.hashCode(this.score) + (Integer.hashCode(this.frameId) * 31);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("CompletedDialogueFrameNetwork(frameId=");
		sb.append(this.frameId);
		sb.append(", score=");
		return sb.append(this.score).append(")").toString();
	}
}
