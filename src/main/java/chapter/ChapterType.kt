package chapter

/**
 * The kinds of chapter the content server sends (its type 0, 1 and 2); each is stored as its own
 * chapter model.
 */
enum class ChapterType {
    CHAPTER,
    QUIZ,
    INTRO,
}
