package app.navigation2;

public final class TabStateCompanion {
	public final p40.c_2 serializer() {
		// Casts TabState.serializerLazy's value; a value of another type fails with
		// ClassCastException.
		return (p40.c_2) TabState.serializerLazy.getValue();
	}
}
