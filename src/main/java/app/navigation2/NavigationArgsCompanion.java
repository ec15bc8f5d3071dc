/*
 * Returns NavigationArgs' serializer, created on first use through its lazy holder.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class NavigationArgsCompanion {
	public final KSerializer serializer() {
		return (KSerializer) NavigationArgs.serializerLazy.getValue();
	}
}
