package app.scene.state2;

/**
 * Scene state that exposes its quiz progress through progress().
 */
public interface SceneResultProvider extends SceneStateMarker {

    QuizSceneProgress progress();
}
