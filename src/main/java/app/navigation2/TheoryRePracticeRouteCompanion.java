package app.navigation2;

public final class TheoryRePracticeRouteCompanion {
	/**
	 * Returns TheoryRePracticeSerializer.INSTANCE, matching TheoryRePracticeRoute's
	 * deserialization descriptor.
	 */
	public final p40.c_2 serializer() {
		return TheoryRePracticeSerializer.INSTANCE;
	}
}
