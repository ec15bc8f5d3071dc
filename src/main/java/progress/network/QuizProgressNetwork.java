/*
 * Immutable quiz progress record holding an id, an integer status and a pass flag. It is built
 * only through the deserializing constructor, which needs all three fields present. Value equality
 * and hashing cover every field.
 */
package progress.network;


@kotlinx.serialization.Serializable
public final class QuizProgressNetwork {

	public static final QuizProgressNetworkCompanion Companion = new QuizProgressNetworkCompanion();
	public final int quizId;
	public final int status;
	public final boolean passed;

	public QuizProgressNetwork(int seen, int quizId, int status, boolean passed) {
		// Mask 7 covers quizId, status and passed as bits 0 to 2. Seen 6 lacks bit 0, so quizId is
		// reported missing.
		if (7 == (seen & 7)) {
			this.quizId = quizId;
			this.status = status;
			this.passed = passed;
		} else {
			kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 7, QuizProgressNetworkSerializer.INSTANCE.getDescriptor());
			throw null;
		}
	}

	public final boolean equals(Object obj) {
		if (this != obj) {
			return (obj instanceof QuizProgressNetwork) && this.quizId == ((QuizProgressNetwork) obj).quizId && this.status == ((QuizProgressNetwork) obj).status && this.passed == ((QuizProgressNetwork) obj).passed;
		}
		return true;
	}

	public final int hashCode() {
		// For quizId 1, status 2 and passed false: (31 + 2)*31 + 1237 = 2260, since
		// Boolean.hashCode gives 1237 for false.
		return Boolean.hashCode(this.passed) + (Integer.hashCode(this.quizId) * 31 + Integer.hashCode(this.status)) * 31;
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("QuizProgressNetwork(quizId=");
		sb.append(this.quizId);
		sb.append(", status=");
		sb.append(this.status);
		sb.append(", passed=");
		return sb.append(this.passed).append(")").toString();
	}
}
