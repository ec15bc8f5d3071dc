package app.chapter.db

import kotlinx.serialization.KSerializer

// Named handles on the serializers the plugin generates for these @Serializable classes: the
// companions written in Java hand out `instance`, Kotlin callers use the object itself.

object DefaultChapterTransformDbSerializer : KSerializer<DefaultChapterTransformDb> by DefaultChapterTransformDb.serializer() {
    @JvmField
    val instance: KSerializer<DefaultChapterTransformDb> = this
}

object IntroChapterTransformDbSerializer : KSerializer<IntroChapterTransformDb> by IntroChapterTransformDb.serializer() {
    @JvmField
    val instance: KSerializer<IntroChapterTransformDb> = this
}

object QuizChapterTransformDbSerializer : KSerializer<QuizChapterTransformDb> by QuizChapterTransformDb.serializer() {
    @JvmField
    val instance: KSerializer<QuizChapterTransformDb> = this
}
