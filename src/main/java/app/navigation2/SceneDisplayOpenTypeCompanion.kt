/*
 * Supplies the serializer that encodes and decodes any of the scene display's open types through
 * one sealed base, RouteType.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Sealed serializer for the SceneDisplayArgs open types (RouteType). Subclasses and serializers are
 * paired by position.
 */
public object SceneDisplayOpenTypeCompanion {
  /**
   * Eleven subclasses pair with eleven serializers, so a new subtype needs its class and its
   * serializer at the same position in both arrays. Decoding picks the subclass whose serializer's
   * serial name matches the input's type tag.
   */
  public fun serializer(): KSerializer<RouteType> =
      SealedClassSerializer("com.prinolix.ed.navigation.NavigationArgs.SceneDisplayArgs.OpenType",
      RouteType::class,
      arrayOf(DialoguesByIdRoute::class, GameByIdRoute::class, IntroById::class, JaltaLorRoute::class,
      JaltaLorResultRoute::class, PracticeById::class, QuizById::class, QuizResultRoute::class,
      SceneIdRoute::class, TheoryByIdRoute::class, TheoryRePracticeRoute::class),
      arrayOf(DialoguesByIdSerializer, GameByIdSerializer, IntroByIdSerializer,
      SceneDisplayJaltaLorSerializer, JaltaLorResultSerializer, PracticeByIdSerializer,
      QuizByIdSerializer, QuizResultSerializer, SceneDisplayByIdSerializer, TheoryByIdSerializer,
      TheoryRePracticeSerializer),
      emptyArray())
}
