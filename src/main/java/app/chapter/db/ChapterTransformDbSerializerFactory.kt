package app.chapter.db

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer

// Builds the polymorphic serializer that covers every chapter transform subtype.
@OptIn(InternalSerializationApi::class)
val ChapterTransformDbSerializerFactory: () -> KSerializer<SerializerRegistry> = {
    SealedClassSerializer(
        "com.prinolix.ed.database.adventure.chapter.model.ChapterTransformDb.ChapterTransformDb",
        SerializerRegistry::class,
        arrayOf(DefaultChapterTransformDb::class, IntroChapterTransformDb::class, QuizChapterTransformDb::class),
        arrayOf(DefaultChapterTransformDb.serializer(), IntroChapterTransformDb.serializer(), QuizChapterTransformDb.serializer())
    )
}
