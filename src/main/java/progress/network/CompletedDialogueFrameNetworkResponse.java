/*
 * Immutable reply for a dialogue frame that carries its id, score and a pass flag. The
 * mask-checking constructor is its only constructor, so every instance received a mask with all
 * three low bits set. Equality and hashing compare all three fields.
 */
package progress.network;


@kotlinx.serialization.Serializable
public final class CompletedDialogueFrameNetworkResponse {

	public static final CompletedDialogueFrameNetworkResponseSerializerProviderC Companion = new CompletedDialogueFrameNetworkResponseSerializerProviderC();
	public final int frameId;
	public final int score;
	public final boolean isPassed;

	@Override
	public final boolean equals(Object obj) {
		CompletedDialogueFrameNetworkResponse other;
		if (this != obj) {
			if (obj instanceof CompletedDialogueFrameNetworkResponse) {
				other = (CompletedDialogueFrameNetworkResponse) obj;
				if (this.frameId == other.frameId) {
					if (this.score == other.score) {
						return this.isPassed == other.isPassed;
					}
				}
				return false;
			}
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Folds the fields left to right: (frameId*31 + score)*31, plus 1231 for true or 1237 for
		// false. For frameId 1, score 2 and isPassed true: 33*31 + 1231 = 2254.
		return (Boolean.hashCode(this.isPassed) + (Integer.hashCode(this.frameId) * 31 + Integer.hashCode(this.score)) * 31);
	}

	@Override
	public final String toString() {
		return new StringBuilder("CompletedDialogueFrameNetworkResponse(frameId=").append(this.frameId).append(", score=")
				.append(this.score).append(", isPassed=").append(this.isPassed).append(")").toString();
	}

	public CompletedDialogueFrameNetworkResponse(int seen, int frameId, int score, boolean isPassed) {
		// Bits 0, 1 and 2 stand for frameId, score and isPassed. Any clear bit throws before a
		// field is assigned; for example, seen 3 lacks isPassed.
		if (7 != (seen & 7)) {
			kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, CompletedDialogueFrameSerializer2.INSTANCE.getDescriptor());
			throw null;
		}
		this.frameId = frameId;
		this.score = score;
		this.isPassed = isPassed;
	}
}
