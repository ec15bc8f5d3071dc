package app.scene;

import com.prinolix.ed.domain.model.scene.SceneContent;

import flow.DataFlow;

/**
 * Common view of a scene item: id, content, flow and ordering.
 */
public interface SceneContentItem {
    int getContentId();

    SceneContent getContent();

    SceneContentItem withContent(SceneContent sceneContent);

    DataFlow getFlow();

    int getOrder();
}
