package app.navigation2

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
public data class AppLoadingScreenArgs(
  @Contextual
  public val openType: AppLoadingScreenOpenType = AppLoadingScreenOpenType.LoadingScreen,
) : NavigationArgs() {
  override fun toString(): String = """AppLoadingScreenArgs(openType=$openType)"""
}
