package app.navigation2;

public final class NavigationArgsCompanion {
	public final p40.c_2 serializer() {
		// Casts NavigationArgs.serializerLazy's value; a value of another type fails with
		// ClassCastException.
		return (p40.c_2) NavigationArgs.serializerLazy.getValue();
	}
}
