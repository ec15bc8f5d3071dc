/*
 * Empty abstract base that scene state types such as DefaultSceneState extend.
 */
package adventure.display;

public abstract class SceneBase {
}
