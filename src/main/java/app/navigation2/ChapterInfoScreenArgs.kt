package app.navigation2

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
public data class ChapterInfoScreenArgs(
  @Contextual
  public val openType: ChapterInfoRouteType = ChapterInfoRoute(-1),
) : NavigationArgs() {
  override fun toString(): String = """ChapterInfoScreenArgs(openType=$openType)"""
}
