/*
 * Returns MistakeTheorySerializer's single shared instance on every call, as a KSerializer.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class MistakeTheoryCompanion {
	public final KSerializer serializer() {
		return MistakeTheorySerializer.INSTANCE;
	}
}
