/*
 * Returns WorkbookArgsSerializer's single shared instance on every call, as a KSerializer.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class WorkbookArgsCompanion {
	public final KSerializer serializer() {
		return WorkbookArgsSerializer.INSTANCE;
	}
}
