package triples

/**
 * Three dependencies handed to a view model as one argument. The app builds it from different
 * sets of inputs (arcade repository, experience domain and screen logger; ads service, ads state
 * and preferences; ...), so the members are untyped.
 */
class DependencyTriple(
    val first: Any?,
    val second: Any?,
    val third: Any?,
)
