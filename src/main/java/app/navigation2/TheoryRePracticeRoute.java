/*
 * Serializable route pairing a scene id with a theory id; both must match for equality, and both
 * feed the hash and the TheoryRePractice text.
 */
package app.navigation2;


@kotlinx.serialization.Serializable
public final class TheoryRePracticeRoute implements RouteType {
	public static final TheoryRePracticeRouteCompanion Companion = new TheoryRePracticeRouteCompanion();
	public final int sceneId;
	public final int theoryId;

	public TheoryRePracticeRoute(final int sceneId, final int theoryId) {
		this.sceneId = sceneId;
		this.theoryId = theoryId;
	}

	// Deserialization constructor; the mask marks which fields were present.
	public TheoryRePracticeRoute(final int mask, final int sceneId, final int theoryId) {
		// Both low bits are required: mask 3 assigns the fields, while mask 1 or 2 throws with
		// TheoryRePracticeSerializer's descriptor.
		if (0x3 == (mask & 0x3)) {
			this.sceneId = sceneId;
			this.theoryId = theoryId;
			return;
		}
		kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0x3, TheoryRePracticeSerializer.INSTANCE.getDescriptor());
		throw null;
	}

	public final boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof TheoryRePracticeRoute)) {
			return false;
		}
		o = (TheoryRePracticeRoute) o;
		return this.sceneId == ((TheoryRePracticeRoute) o).sceneId && this.theoryId == ((TheoryRePracticeRoute) o).theoryId;
	}

	public final int hashCode() {
		// Example: sceneId 3 and theoryId 8 hash to 3 * 31 + 8 = 101, while swapping them gives 8
		// * 31 + 3 = 251.
		return Integer.hashCode(this.theoryId) + Integer.hashCode(this.sceneId) * 31;
	}

	public final String toString() {
		final StringBuilder sb = new StringBuilder("TheoryRePractice(sceneId=");
		sb.append(this.sceneId);
		sb.append(", theoryId=");
		return sb.append(this.theoryId).append(")").toString();
	}
}
