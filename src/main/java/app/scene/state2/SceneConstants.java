/*
 * Scene state interface exposing ScenePreset.DEFAULT as an implicitly static, final constant.
 */
package app.scene.state2;

import presets.ScenePreset;

public interface SceneConstants extends SceneStateMarker {

    ScenePreset DEFAULT = ScenePreset.DEFAULT;
}
