package app.navigation2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Base class for all navigation arguments classes.
 * Every child class must:
 * - Be annotated with @Serializable
 * The decoding constructor takes the serializer's seen mask: bit 1 marks argName as read.
 */
sealed class NavigationArgs(seenFlags: Int = 0, decodedArgName: String? = null) {
	/**
	 * Evaluated against the runtime subclass during base construction. The when is exhaustive over
	 * the sealed children, so each new child needs a branch here and in defaultRoute.
	 */
	val argName: String = if ((seenFlags and 1) != 0) decodedArgName!! else when (this) {
		is ArcadeScreenArgs -> ArcadeScreenDestination.argName
		is ChapterInfoScreenArgs -> ChapterInfoScreenDestination.argName
		is AppLoadingScreenArgs -> LoadingScreenDestination.argName
		is CerificateScreenArgs -> CertificateScreenDestination.argName
		is SettingsDeveloperSceneGamesArgs -> SettingsDeveloperSceneGamesDestination.argName
		is ProfileScreenArgs -> ProfileScreenDestination.argName
		is SceneScreenArgs -> SceneScreenDestination.argName
		is WorkbookArgs -> WorkbookDestination.argName
		is SceneDisplayArgs -> SceneDisplayDestination.argName
		is SettingsTermsRoute -> SettingsTermsDestination.argName
	}
	
	/**
	 * Helpers shared by the hand-written child serializers, which write argName through writeSelf.
	 */
	companion object {
		/** The sealed serializer that NavigationArgsCompanion hands out, built on first use. */
		@JvmField
		val serializerLazy: Lazy<KSerializer<NavigationArgs>> =
			lazy(LazyThreadSafetyMode.PUBLICATION, NavigationArgsSerializerLazy)

		/**
		 * @return the route of the destination these arguments belong to,
		 * which is also the default of [argName]
		 */
		fun NavigationArgs.defaultRoute(): String = when (this) {
			is ChapterInfoScreenArgs -> ChapterInfoScreenDestination.argName
			is AppLoadingScreenArgs -> LoadingScreenDestination.argName
			is ArcadeScreenArgs -> ArcadeScreenDestination.argName
			is CerificateScreenArgs -> CertificateScreenDestination.argName
			is SettingsDeveloperSceneGamesArgs -> SettingsDeveloperSceneGamesDestination.argName
			is SceneScreenArgs -> SceneScreenDestination.argName
			is ProfileScreenArgs -> ProfileScreenDestination.argName
			is WorkbookArgs -> WorkbookDestination.argName
			is SceneDisplayArgs -> SceneDisplayDestination.argName
			is SettingsTermsRoute -> SettingsTermsDestination.argName
		}
		
		/**
		 * Writes [argName] as element 0 when defaults must be encoded
		 * or when it differs from the destination's route.
		 */
		@JvmStatic
		fun writeSelf(self: NavigationArgs, output: CompositeEncoder, serialDesc: SerialDescriptor) {
			// Element 0 is optional in the descriptors. It is dropped when it equals the route
			// unless the format asks for defaults, and a decoder then sees bit 1 of its mask
			// clear.
			if (output.shouldEncodeElementDefault(serialDesc, 0) || self.argName != self.defaultRoute()) {
				output.encodeStringElement(serialDesc, 0, self.argName)
			}
		}
	}
}
