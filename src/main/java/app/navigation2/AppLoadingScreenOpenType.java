/*
 * Serializable marker implemented by LoadingScreenRoute and LoadingWithIntroRoute, with a
 * serializer-valued Companion.
 */
package app.navigation2;

@kotlinx.serialization.Serializable
public interface AppLoadingScreenOpenType {
	AppLoadingScreenOpenTypeSerializer Companion = AppLoadingScreenOpenTypeSerializer.INSTANCE;
}
