/*
 * Supplies, as an untyped value, an ObjectSerializer that maps its serial name to the singleton
 * IntroScene.
 */
@file:OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * The result is typed Any, so a caller must cast it to a KSerializer before use.
 */
private object OpenArcadeScreenProvider : () -> Any {
    /**
     * Each call builds a new ObjectSerializer. It uses the same serial name and instance as the
     * IntroScene entry in ArcadeOpenTypeSerializerProvider, so both write identical output and
     * decode to IntroScene.INSTANCE.
     */
    override fun invoke(): Any = ObjectSerializer(
        "com.prinolix.ed.navigation.NavigationArgs.ArcadeScreenArgs.OpenType.OpenArcadeScreen",
        IntroScene.INSTANCE,
        arrayOf<Annotation>()
    )
}
