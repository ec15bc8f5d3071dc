/*
 * Stateless singleton route for loading with an intro: all instances are equal, share one fixed
 * hash and print LoadingWithIntro.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class LoadingWithIntroRoute implements AppLoadingScreenOpenType {
	public static final LoadingWithIntroRoute INSTANCE = new LoadingWithIntroRoute();
	public static final kotlin.Lazy serializerLazy;

	static {
		serializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, LoadingWithIntroSupplier.INSTANCE);
	}

	public final boolean equals(final Object o) {
		return this == o || o instanceof LoadingWithIntroRoute;
	}

	public final int hashCode() {
		return 1536219222;
	}

	/**
	 * The serializer comes from LoadingWithIntroSupplier on the first call and is returned
	 * unchanged on later calls.
	 */
	public final KSerializer serializer() {
		return (KSerializer) LoadingWithIntroRoute.serializerLazy.getValue();
	}

	public final String toString() {
		return "LoadingWithIntro";
	}
}
