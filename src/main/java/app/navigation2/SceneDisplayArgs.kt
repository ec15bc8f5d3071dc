package app.navigation2

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
public data class SceneDisplayArgs(
  @Contextual
  public val openType: SceneDisplayArgsOpenType = DefaultSceneDisplayRoute(-1),
) : NavigationArgs() {
  override fun toString(): String = """SceneDisplayArgs(openType=$openType)"""
}
