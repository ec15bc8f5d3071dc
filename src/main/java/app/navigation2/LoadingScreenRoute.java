package app.navigation2;

@p40.j_2
public final class LoadingScreenRoute implements AppLoadingScreenOpenType {
	public static final LoadingScreenRoute INSTANCE = new LoadingScreenRoute();
	public static final d10.j_2 serializerLazy;

	static {
		// Built once during class initialization; serializer() reads its value and casts it.
		serializerLazy = d10.k_2.a(d10.l_2.PUBLICATION, LoadingScreenSupplier.INSTANCE);
	}

	public final boolean equals(final Object o) {
		// Every instance equals every other, matching the constant hashCode, even outside
		// INSTANCE.
		return this == o || o instanceof LoadingScreenRoute;
	}

	public final int hashCode() {
		return 529994588;
	}

	public final p40.c_2 serializer() {
		return (p40.c_2) LoadingScreenRoute.serializerLazy.getValue();
	}

	public final String toString() {
		return "LoadingScreen";
	}
}
