/*
 * Returns DialoguesByIdSerializer's instance, which DialoguesByIdRoute's missing-field check also
 * names.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class DialoguesByIdRouteCompanion {
	public final KSerializer serializer() {
		return DialoguesByIdSerializer.INSTANCE;
	}
}
