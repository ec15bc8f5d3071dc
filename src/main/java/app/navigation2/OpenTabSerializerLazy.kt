/*
 * Supplies, when invoked, a polymorphic serializer for TabState with three subtypes:
 * MistakeTheoryArgs, which carries a list, and the singletons NoneTab and QuizTab.
 * ObjectSerializer writes each singleton as an empty structure and returns the same INSTANCE on
 * decoding, so those two tabs carry no data.
 */
@file:OptIn(InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation2

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlinx.serialization.SealedClassSerializer

public object OpenTabSerializerLazy : Function0<KSerializer<TabState>> {
  public override fun invoke(): KSerializer<TabState> = SealedClassSerializer("com.prinolix.ed.navigation.NavigationArgs.WorkbookArgs.OpenTab",
      TabState::class,
      arrayOf(MistakeTheoryArgs::class, NoneTab::class, QuizTab::class),
      arrayOf(MistakeTheorySerializer,
      ObjectSerializer("com.prinolix.ed.navigation.NavigationArgs.WorkbookArgs.OpenTab.None", NoneTab.INSTANCE,
      emptyArray()),
      ObjectSerializer("com.prinolix.ed.navigation.NavigationArgs.WorkbookArgs.OpenTab.QuizTab", QuizTab.INSTANCE,
      emptyArray())), emptyArray())
}
