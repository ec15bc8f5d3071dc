package app.navigation2

import kotlinx.serialization.Serializable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder

/**
 * Base class for all navigation arguments classes.
 * Every child class must:
 * - Be annotated with @Serializable
 */
@Serializable
sealed class NavigationArgs {
	/**
	 * Evaluated against the runtime subclass during base construction. The when is exhaustive over
	 * the sealed children, so each new child needs a branch here and in defaultRoute.
	 */
	val argName: String = when (this) {
		is ArcadeScreenArgs -> ArcadeScreenDestination.route
		is ChapterInfoScreenArgs -> ChapterInfoScreenDestination.route
		is AppLoadingScreenArgs -> LoadingScreenDestination.route
		is CerificateScreenArgs -> CertificateScreenDestination.route
		is SettingsDeveloperSceneGamesArgs -> SettingsDeveloperSceneGamesDestination.route
		is ProfileScreenArgs -> ProfileScreenDestination.route
		is SceneScreen -> SceneScreenDestination.route
		is WorkbookArgs -> WorkbookDestination.route
		is SceneDisplayArgs -> SceneDisplayDestination.route
		is SettingsTermsRoute -> SettingsTermsDestination.route
	}
	
	/**
	 * Helpers shared by the hand-written child serializers, which write argName through writeSelf.
	 */
	companion object {
		/**
		 * @return the route of the destination these arguments belong to,
		 * which is also the default of [argName]
		 */
		fun NavigationArgs.defaultRoute(): String = when (this) {
			is ChapterInfoScreenArgs -> ChapterInfoScreenDestination.route
			is AppLoadingScreenArgs -> LoadingScreenDestination.route
			is ArcadeScreenArgs -> ArcadeScreenDestination.route
			is CerificateScreenArgs -> CertificateScreenDestination.route
			is SettingsDeveloperSceneGamesArgs -> SettingsDeveloperSceneGamesDestination.route
			is SceneScreen -> SceneScreenDestination.route
			is ProfileScreenArgs -> ProfileScreenDestination.route
			is WorkbookArgs -> WorkbookDestination.route
			is SceneDisplayArgs -> SceneDisplayDestination.route
			is SettingsTermsRoute -> SettingsTermsDestination.route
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
