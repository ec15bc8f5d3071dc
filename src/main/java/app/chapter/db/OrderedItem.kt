package app.chapter.db

import kotlinx.serialization.KSerializer

// A stored chapter: a default, introduction or quiz chapter (serial name ...ChapterModelDb).
sealed interface OrderedItem {
    val startIndex: Int

    val endIndex: Int

    val weight: Int

    val order: Int

    /**
     * The Companion gives callers access to the serializer provider through the interface.
     */
    companion object {
        fun serializer(): KSerializer<OrderedItem> = ChapterModelDbSerializerProvider.serializer()
    }
}
