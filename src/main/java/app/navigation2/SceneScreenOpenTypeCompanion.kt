/*
 * Builds a polymorphic serializer for SceneTarget covering JaltaLor and SceneById, matched by
 * position with JaltaLorSerializer and SceneByIdSerializer2; any other SceneTarget subclass cannot
 * be encoded.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

public object SceneScreenOpenTypeCompanion {
  public fun serializer(): KSerializer<SceneTarget> =
      SealedClassSerializer("com.prinolix.ed.navigation.NavigationArgs.SceneScreen.OpenType",
      SceneTarget::class,
      arrayOf(JaltaLor::class, SceneById::class),
      arrayOf(JaltaLorSerializer, SceneByIdSerializer2),
      emptyArray())
}
