package scene.annotation

/**
 * Anchor of an annotation; Annotation2 starts its state with DEFAULT.
 */
enum class AnchorDefault {
    DEFAULT
}
