/*
 * On each invoke, returns a new object serializer for the LoadingScreenRoute singleton. The serial
 * form has no elements and always decodes to LoadingScreenRoute.INSTANCE; being a Function0, it
 * fits wherever a serializer factory is expected.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object LoadingScreenSupplier : Function0<KSerializer<LoadingScreenRoute>> {
    override fun invoke(): KSerializer<LoadingScreenRoute> =
        ObjectSerializer(
            "com.prinolix.ed.navigation.NavigationArgs.AppLoadingScreenArgs.OpenType.LoadingScreen",
            LoadingScreenRoute.INSTANCE)
}
