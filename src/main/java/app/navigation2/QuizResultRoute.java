/*
 * Serializable route holding one quiz chapter id; equality, hash and the QuizResult text use only
 * that id.
 */
package app.navigation2;


@kotlinx.serialization.Serializable
public final class QuizResultRoute implements RouteType {
	public static final QuizResultCompanion Companion = new QuizResultCompanion();
	public final int quizChapterId;

	public QuizResultRoute(final int quizChapterId) {
		this.quizChapterId = quizChapterId;
	}

	public final boolean equals(final Object o) {
		return this == o || (o instanceof QuizResultRoute) && this.quizChapterId == ((QuizResultRoute) o).quizChapterId;
	}

	public final int hashCode() {
		return Integer.hashCode(this.quizChapterId);
	}

	public final String toString() {
		return new StringBuilder("QuizResult(quizChapterId=").append(this.quizChapterId).append(")").toString();
	}

	// Deserialization constructor; the mask marks which fields were present.
	public QuizResultRoute(final int mask, final int quizChapterId) {
		// Only bit 0 counts: mask 1 assigns quizChapterId, while mask 0 or 2 throws
		// MissingFieldException with QuizResultSerializer's descriptor.
		if (0x1 == (mask & 0x1)) {
			this.quizChapterId = quizChapterId;
			return;
		}
		kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0x1, QuizResultSerializer.INSTANCE.getDescriptor());
		// Never runs, because the call above throws; it keeps quizChapterId from looking
		// unassigned to Java.
		throw null;
	}
}
