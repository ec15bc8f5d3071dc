package app.navigation2;

public final class IntroByIdCompanion {
	public final p40.c_2 serializer() {
		// Returns IntroByIdSerializer.INSTANCE on every call.
		return IntroByIdSerializer.INSTANCE;
	}
}
