package app.navigation2;

@p40.j_2
public final class LoadingWithIntroRoute implements AppLoadingScreenOpenType {
	public static final LoadingWithIntroRoute INSTANCE = new LoadingWithIntroRoute();
	public static final d10.j_2 serializerLazy;

	static {
		// Built once during class initialization; serializer() reads its value and casts it.
		serializerLazy = d10.k_2.a(d10.l_2.PUBLICATION, LoadingWithIntroSupplier.INSTANCE);
	}

	public final boolean equals(final Object o) {
		// Every instance equals every other, matching the constant hashCode, even outside
		// INSTANCE.
		return this == o || o instanceof LoadingWithIntroRoute;
	}

	public final int hashCode() {
		return 1536219222;
	}

	public final p40.c_2 serializer() {
		return (p40.c_2) LoadingWithIntroRoute.serializerLazy.getValue();
	}

	public final String toString() {
		return "LoadingWithIntro";
	}
}
