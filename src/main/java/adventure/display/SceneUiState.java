package adventure.display;

import app.scene.SceneContentItem;
import m0.c1_2;

/**
 * A read-only view of a scene's focus state, content item and enabled flag.
 */
public interface SceneUiState {
    c1_2 getFocusState();
    SceneContentItem getSpecState();
    boolean isEnabled();
}
