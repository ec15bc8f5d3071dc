/*
 * On each invoke, returns a new object serializer for the LoadingWithIntroRoute singleton. Its
 * serial form has no elements and always decodes to LoadingWithIntroRoute.INSTANCE; being a
 * Function0, it can be passed wherever a serializer factory is expected.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object LoadingWithIntroSupplier : Function0<KSerializer<LoadingWithIntroRoute>> {
    override fun invoke(): KSerializer<LoadingWithIntroRoute> =
        ObjectSerializer(
            "com.prinolix.ed.navigation.NavigationArgs.AppLoadingScreenArgs.OpenType.LoadingWithIntro",
            LoadingWithIntroRoute.INSTANCE)
}
