package app.navigation2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Supplies the LoadingWithIntro object serializer when invoked. Its serial name must match the one
 * in AppLoadingScreenOpenTypeSerializer.
 */
internal object LoadingWithIntroSupplier : Function0<KSerializer<AppLoadingScreenOpenType.LoadingWithIntro>> {
    override fun invoke(): KSerializer<AppLoadingScreenOpenType.LoadingWithIntro> =
        ObjectSerializer(
            "com.prinolix.ed.navigation.NavigationArgs.AppLoadingScreenArgs.OpenType.LoadingWithIntro",
            AppLoadingScreenOpenType.LoadingWithIntro)
}
