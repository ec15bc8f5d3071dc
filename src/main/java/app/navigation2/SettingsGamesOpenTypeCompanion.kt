/*
 * Supplies the serializer for the developer scene games screen's open type, using
 * kotlinx.serialization members marked internal or experimental.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class, kotlinx.serialization.ExperimentalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

/**
 * Sealed serializer for the SettingsDeveloperSceneGamesArgs open type (SceneByIdRouteType), whose
 * one subtype is SceneByIdRoute.
 */
public object SettingsGamesOpenTypeCompanion {
  /**
   * Decoding accepts only SceneByIdRoute's serial name, and encoding any other subtype fails; no
   * class annotations are passed.
   */
  public fun serializer(): KSerializer<SceneByIdRouteType> =
      SealedClassSerializer("com.prinolix.ed.navigation.NavigationArgs.SettingsDeveloperSceneGamesArgs.OpenType",
      SceneByIdRouteType::class, arrayOf(SceneByIdRoute::class),
      arrayOf(SceneByIdSerializer), emptyArray())
}
