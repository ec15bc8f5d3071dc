package progress.network;

import app.support.interop.ComposeSupport;
import app.text3.AppUtils;
import com.google.android.gms.internal.measurement.l1_2;

@p40.j_2
public final class QuizProgressNetwork {

	public static final QuizProgressNetworkCompanion Companion = new QuizProgressNetworkCompanion();
	public final int quizId;
	public final int status;
	public final boolean passed;

	public QuizProgressNetwork(int seen, int quizId, int status, boolean passed) {
		// All three low bits of seen must be set. For example, seen=3 leaves bit 2 clear and
		// throws.
		if (7 == (seen & 7)) {
			this.quizId = quizId;
			this.status = status;
			this.passed = passed;
		} else {
			ComposeSupport.throwMissingFieldsException(seen, 7, QuizProgressNetworkSerializer.descriptor);
			// Ending the branch abruptly keeps all three final fields definitely assigned here.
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
		// Built from quizId, status and passed, the same fields equals compares. Keep both in step
		// when fields change.
		return Boolean.hashCode(this.passed) + l1_2.b(this.status, Integer.hashCode(this.quizId) * 31, 31);
	}

	public final String toString() {
		StringBuilder sb = new StringBuilder("QuizProgressNetwork(quizId=");
		sb.append(this.quizId);
		sb.append(", status=");
		sb.append(this.status);
		sb.append(", passed=");
		return AppUtils.appendBoolean(sb, this.passed, ")");
	}
}
