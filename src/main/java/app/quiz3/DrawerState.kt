package app.quiz3

/**
 * Whether the Type Fast word drawer is open or closed; it starts closed.
 */
enum class DrawerState {
    OPENED,
    CLOSED,
}
