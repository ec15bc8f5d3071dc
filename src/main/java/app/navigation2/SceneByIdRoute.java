/*
 * Serializable route holding one scene id; equality, hash and the SceneById(sceneId=…) text use
 * only that id.
 */
package app.navigation2;


@kotlinx.serialization.Serializable
public final class SceneByIdRoute implements SceneByIdRouteType {
	public static final SceneByIdCompanion Companion = new SceneByIdCompanion();
	public final int sceneId;

	public SceneByIdRoute(final int sceneId) {
		this.sceneId = sceneId;
	}

	public final boolean equals(final Object o) {
		// Only another SceneByIdRoute can be equal; a SceneIdRoute with the same id is not.
		return this == o || (o instanceof SceneByIdRoute) && this.sceneId == ((SceneByIdRoute) o).sceneId;
	}

	public final int hashCode() {
		return Integer.hashCode(this.sceneId);
	}

	public final String toString() {
		return new StringBuilder("SceneById(sceneId=").append(this.sceneId).append(")").toString();
	}

	// Deserialization constructor; the mask marks which fields were present.
	public SceneByIdRoute(final int mask, final int sceneId) {
		// Bit 0 marks sceneId: mask 1 assigns it, and mask 0 throws with SceneByIdSerializer's
		// descriptor.
		if (0x1 == (mask & 0x1)) {
			this.sceneId = sceneId;
			return;
		}
		kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(mask, 0x1, SceneByIdSerializer.INSTANCE.getDescriptor());
		throw null;
	}
}
