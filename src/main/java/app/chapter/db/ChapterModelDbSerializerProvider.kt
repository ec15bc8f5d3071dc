/*
 * Builds a polymorphic serializer for OrderedItem that covers three subclasses, pairing each class
 * with the serializer at the same array position. The subclass serializers' serial names are what
 * tell the encoded variants apart, so a new subclass needs an entry in both arrays.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.chapter.db

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

object ChapterModelDbSerializerProvider {
    fun serializer(): KSerializer<OrderedItem> = SealedClassSerializer(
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
        )
    )
}
