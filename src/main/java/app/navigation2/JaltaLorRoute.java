/*
 * Serializable route for one scene, with two flags for its place in a quiz. Every field takes part
 * in equality, hashing and the text form, so the same scene with different flags is a different
 * route.
 */
package app.navigation2;


@kotlinx.serialization.Serializable
public final class JaltaLorRoute implements RouteType {
	public static final JaltaLorRouteCompanion Companion = new JaltaLorRouteCompanion();
	public final boolean isFirstInQuiz;
	public final boolean isLastInQuiz;
	public final int sceneId;

	public JaltaLorRoute(final int sceneId, final boolean isFirstInQuiz, final boolean isLastInQuiz) {
		this.sceneId = sceneId;
		this.isFirstInQuiz = isFirstInQuiz;
		this.isLastInQuiz = isLastInQuiz;
	}

	// Deserialization constructor; the mask marks which fields were present.
	public JaltaLorRoute(final int mask, final int sceneId, final boolean isFirstInQuiz, final boolean isLastInQuiz) {
		// All three low bits are needed: mask 7 passes, and any mask missing one of them, such as
		// 5 or 3, throws with SceneDisplayJaltaLorSerializer's descriptor.
		if (0x7 == (mask & 0x7)) {
			this.sceneId = sceneId;
			this.isFirstInQuiz = isFirstInQuiz;
			this.isLastInQuiz = isLastInQuiz;
			return;
		}
		kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0x7, SceneDisplayJaltaLorSerializer.INSTANCE.getDescriptor());
		throw null;
	}

	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof JaltaLorRoute)) {
			return false;
		}
		o = (JaltaLorRoute) o;
		return this.sceneId == ((JaltaLorRoute) o).sceneId && this.isFirstInQuiz == ((JaltaLorRoute) o).isFirstInQuiz && this.isLastInQuiz == ((JaltaLorRoute) o).isLastInQuiz;
	}

	public final int hashCode() {
		// Example: sceneId 4, isFirstInQuiz true and isLastInQuiz false give (4 * 31 + 1231) * 31
		// + 1237 = 43242, since Boolean.hashCode maps true to 1231 and false to 1237.
		return Boolean.hashCode(this.isLastInQuiz) + (Integer.hashCode(this.sceneId) * 31 + Boolean.hashCode(this.isFirstInQuiz)) * 31;
	}

	public final String toString() {
		final StringBuilder sb = new StringBuilder("JaltaLor(sceneId=");
		sb.append(this.sceneId);
		sb.append(", isFirstInQuiz=");
		sb.append(this.isFirstInQuiz);
		sb.append(", isLastInQuiz=");
		return sb.append(this.isLastInQuiz).append(")").toString();
	}
}
