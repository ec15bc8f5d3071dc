package app.events3

/** How strongly a requested background is blurred; callers ask for the light blur. */
enum class Priority {
    LOW
}
