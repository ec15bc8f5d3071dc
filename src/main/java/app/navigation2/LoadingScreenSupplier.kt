package app.navigation2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the LoadingScreen object serializer when invoked. Its serial name must match the one in
 * AppLoadingScreenOpenTypeSerializer.
 */
internal object LoadingScreenSupplier : Function0<KSerializer<AppLoadingScreenOpenType.LoadingScreen>> {
    override fun invoke(): KSerializer<AppLoadingScreenOpenType.LoadingScreen> =
        ObjectSerializer(
            "com.prinolix.ed.navigation.NavigationArgs.AppLoadingScreenArgs.OpenType.LoadingScreen",
            AppLoadingScreenOpenType.LoadingScreen)
}
