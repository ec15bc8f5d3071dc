/*
 * Returns SceneScreenSerializer's single shared instance on every call, as a KSerializer.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class SceneScreenCompanion {
	public final KSerializer serializer() {
		return SceneScreenSerializer.INSTANCE;
	}
}
