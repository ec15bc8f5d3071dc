/*
 * Returns IntroByIdSerializer's single shared instance on every call, as a KSerializer.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class IntroByIdCompanion {
	public final KSerializer serializer() {
		return IntroByIdSerializer.INSTANCE;
	}
}
