package app.navigation2;

public final class JaltaLorCompanion {
	public final p40.c_2 serializer() {
		// Returns JaltaLorSerializer.INSTANCE on every call.
		return JaltaLorSerializer.INSTANCE;
	}
}
