/*
 * Returns SceneByIdSerializer's instance, which SceneByIdRoute's missing-field check also names.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class SceneByIdCompanion {
	public final KSerializer serializer() {
		return SceneByIdSerializer.INSTANCE;
	}
}
