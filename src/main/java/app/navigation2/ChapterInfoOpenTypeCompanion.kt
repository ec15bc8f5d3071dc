/*
 * Builds a polymorphic serializer for ChapterInfoRouteType that knows one subclass,
 * ChapterInfoRoute, encoded by ChapterInfoByChapterIdSerializer; an unregistered subclass or
 * serial name fails.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

public object ChapterInfoOpenTypeCompanion {
  public fun serializer(): KSerializer<ChapterInfoRouteType> =
      SealedClassSerializer("com.prinolix.ed.navigation.NavigationArgs.ChapterInfoScreenArgs.OpenType",
      ChapterInfoRouteType::class, arrayOf(ChapterInfoRoute::class),
      arrayOf(ChapterInfoByChapterIdSerializer), emptyArray())
}
