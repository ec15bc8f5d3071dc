/*
 * Stateless singleton route for the plain loading screen: any two instances are equal, hash to one
 * fixed constant and print LoadingScreen.
 */
package app.navigation2;

import kotlinx.serialization.KSerializer;

@kotlinx.serialization.Serializable
public final class LoadingScreenRoute implements AppLoadingScreenOpenType {
	public static final LoadingScreenRoute INSTANCE = new LoadingScreenRoute();
	public static final kotlin.Lazy serializerLazy;

	static {
		// In PUBLICATION mode racing threads may each run LoadingScreenSupplier, but all of them
		// then see the first stored serializer.
		serializerLazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, LoadingScreenSupplier.INSTANCE);
	}

	public final boolean equals(final Object o) {
		return this == o || o instanceof LoadingScreenRoute;
	}

	public final int hashCode() {
		return 529994588;
	}

	public final KSerializer serializer() {
		return (KSerializer) LoadingScreenRoute.serializerLazy.getValue();
	}

	public final String toString() {
		return "LoadingScreen";
	}
}
