/*
 * Returns TheoryRePracticeSerializer's instance, which TheoryRePracticeRoute's missing-field check
 * also names.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

public final class TheoryRePracticeRouteCompanion {
	public final KSerializer serializer() {
		return TheoryRePracticeSerializer.INSTANCE;
	}
}
