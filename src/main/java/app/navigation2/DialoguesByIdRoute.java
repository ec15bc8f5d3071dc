/*
 * Serializable route holding one scene id; equality, hash and text form use only that id.
 */
package app.navigation2;


@kotlinx.serialization.Serializable
public final class DialoguesByIdRoute implements RouteType {
	public static final DialoguesByIdRouteCompanion Companion = new DialoguesByIdRouteCompanion();
	public final int sceneId;

	public DialoguesByIdRoute(final int sceneId) {
		this.sceneId = sceneId;
	}

	public final boolean equals(final Object o) {
		return this == o || (o instanceof DialoguesByIdRoute) && this.sceneId == ((DialoguesByIdRoute) o).sceneId;
	}

	public final int hashCode() {
		return Integer.hashCode(this.sceneId);
	}

	public final String toString() {
		// Prints as DialoguesById, so sceneId 3 gives DialoguesById(sceneId=3).
		return new StringBuilder("DialoguesById(sceneId=").append(this.sceneId).append(")").toString();
	}

	// Deserialization constructor; the mask marks which fields were present.
	public DialoguesByIdRoute(final int mask, final int sceneId) {
		// Bit 0 marks sceneId: any odd mask assigns it, and any even mask throws
		// MissingFieldException with DialoguesByIdSerializer's descriptor.
		if (0x1 == (mask & 0x1)) {
			this.sceneId = sceneId;
			return;
		}
		kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0x1, DialoguesByIdSerializer.INSTANCE.getDescriptor());
		throw null;
	}
}
