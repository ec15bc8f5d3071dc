/*
 * Supplies, when invoked, a polymorphic serializer for every NavigationArgs subtype listed here.
 * The class array and the serializer array are matched by position. Adding a subtype therefore
 * means putting its class and its serializer at the same index in both; a mismatch pairs a class
 * with another type's serializer. Each call builds a new serializer.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

public object NavigationArgsSerializerLazy : Function0<KSerializer<NavigationArgs>> {
  public override fun invoke(): KSerializer<NavigationArgs> = SealedClassSerializer("com.prinolix.ed.navigation.NavigationArgs",
      NavigationArgs::class,
      arrayOf(AppLoadingScreenArgs::class, ArcadeScreenArgs::class, CerificateScreenArgs::class,
      ChapterInfoScreenArgs::class, ProfileScreenArgs::class, SceneDisplayArgs::class,
      SceneScreenArgs::class, SettingsDeveloperSceneGamesArgs::class,
      SettingsTermsRoute::class, WorkbookArgs::class),
      arrayOf(AppLoadingScreenArgsSerializer, ArcadeScreenArgsSerializer,
      CertificateScreenArgsSerializer, ChapterInfoScreenArgsSerializer, ProfileScreenSerializer,
      SceneDisplayArgsSerializer, SceneScreenSerializer, SettingsDeveloperSceneGamesArgsSerializer,
      SettingsTermsArgsSerializer, WorkbookArgsSerializer), emptyArray())
}
