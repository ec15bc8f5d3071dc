package app.theme

/**
 * What a chapter icon shows; iconTint picks the icon's tint from it.
 */
sealed interface ProgressIndicator

/**
 * The chapter's scene is being loaded; any instance gets the same pale tint.
 */
class SceneLoader : ProgressIndicator

/**
 * Where the chapter stands once it is not loading.
 */
enum class ChapterCompletionStatus : ProgressIndicator {
    Completed,
    Failed,
    Idle,
}
