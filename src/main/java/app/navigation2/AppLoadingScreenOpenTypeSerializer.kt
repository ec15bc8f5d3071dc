/*
 * Builds a polymorphic serializer for the sealed AppLoadingScreenOpenType with two subclasses,
 * LoadingScreenRoute and LoadingWithIntroRoute. Each subclass is bound to an object serializer
 * that carries no fields and decodes to its singleton. The class array and the serializer array
 * are matched by position, so a new subclass must go in at the same index in both.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

internal object AppLoadingScreenOpenTypeSerializer {
    /**
     * A fresh serializer instance is built on every call.
     */
    public fun serializer(): KSerializer<AppLoadingScreenOpenType> = SealedClassSerializer(
        "com.prinolix.ed.navigation.NavigationArgs.AppLoadingScreenArgs.OpenType",
        AppLoadingScreenOpenType::class,
        arrayOf(
            LoadingScreenRoute::class,
            LoadingWithIntroRoute::class),
        arrayOf(
            ObjectSerializer(
                "com.prinolix.ed.navigation.NavigationArgs.AppLoadingScreenArgs.OpenType.LoadingScreen",
                LoadingScreenRoute.INSTANCE),
            ObjectSerializer(
                "com.prinolix.ed.navigation.NavigationArgs.AppLoadingScreenArgs.OpenType.LoadingWithIntro",
                LoadingWithIntroRoute.INSTANCE))
    )
}
