/*
 * Returns TabState's serializer, created on first use through its lazy holder.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class TabStateCompanion {
	public final KSerializer serializer() {
		return (KSerializer) TabState.serializerLazy.getValue();
	}
}
