/*
 * Shared singleton scene state that adds no members to SceneBase.
 */
package adventure.display;

public final class DefaultSceneState extends SceneBase {
    public static final DefaultSceneState INSTANCE = new DefaultSceneState();
}
