package app.chapter.db

import p40.c_2
import p40.i_2

object ChapterModelDbSerializerProvider {
    /**
     * The subclass and serializer arrays pair by position; a new chapter type needs an entry in
     * both at the same index.
     */
    fun serializer(): c_2<OrderedItem> = i_2(
        "com.prinolix.ed.database.adventure.chapter.model.ChapterModelDb",
        OrderedItem::class,
        arrayOf(
            DefaultChapterModelDb::class,
            IntroductionChapterModelDb::class,
            QuizChapterModelDb::class
        ),
        arrayOf(
            DefaultChapterModelDbSerializer,
            IntroductionChapterModelDbSerializer,
            QuizChapterModelDbSerializer
        ),
        arrayOf()
    )
}
