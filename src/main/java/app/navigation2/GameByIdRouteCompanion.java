/*
 * Returns GameByIdSerializer's instance, which GameByIdRoute's missing-field check also names.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class GameByIdRouteCompanion {
	public final KSerializer serializer() {
		return GameByIdSerializer.INSTANCE;
	}
}
