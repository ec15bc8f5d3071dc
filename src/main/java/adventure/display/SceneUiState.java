package adventure.display;

import app.scene.SceneContentItem;
import androidx.compose.runtime.MutableState;

/**
 * A read-only view of a scene's focus state, content item and enabled flag.
 */
public interface SceneUiState {
    MutableState getFocusState();
    SceneContentItem getSpecState();
    boolean isEnabled();
}
