package app.navigation2;

import app.text3.AppUtils;
import app.ui9.ComposeHelpers;

@p40.j_2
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
		// All three bits are required: mask 0x5 gives 0x5 & 0x7 = 5, not 7, so it fails.
		if (0x7 == (mask & 0x7)) {
			this.sceneId = sceneId;
			this.isFirstInQuiz = isFirstInQuiz;
			this.isLastInQuiz = isLastInQuiz;
			return;
		}
		// Any missing field ends here; throw null raises NullPointerException if z0 returns, so no
		// half-built route escapes.
		la.g_2.z0(mask, 0x7, SceneDisplayJaltaLorSerializer.descriptor);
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
		// All three fields must match; routes differing only in isFirstInQuiz or isLastInQuiz are
		// unequal.
		return this.sceneId == ((JaltaLorRoute) o).sceneId && this.isFirstInQuiz == ((JaltaLorRoute) o).isFirstInQuiz && this.isLastInQuiz == ((JaltaLorRoute) o).isLastInQuiz;
	}

	public final int hashCode() {
		// Uses the same three fields as equals, so equal routes hash equally.
		return Boolean.hashCode(this.isLastInQuiz) + ComposeHelpers.hashBoolean(this.isFirstInQuiz, Integer.hashCode(this.sceneId) * 31, 31);
	}

	public final String toString() {
		final StringBuilder sb = new StringBuilder("JaltaLor(sceneId=");
		sb.append(this.sceneId);
		sb.append(", isFirstInQuiz=");
		sb.append(this.isFirstInQuiz);
		sb.append(", isLastInQuiz=");
		return AppUtils.appendBoolean(sb, this.isLastInQuiz, ")");
	}
}
