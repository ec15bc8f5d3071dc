package app.db.useranswer

import kotlinx.serialization.KSerializer

// The plugin writes these three serializers; UserAnswerModelDbSerializer names them like its
// hand-written ones.
val DalleRioUserAnswerChoicesDbSerializer: KSerializer<DalleRioUserAnswerChoicesDb> =
    DalleRioUserAnswerChoicesDb.serializer()

val InsertWordsUserAnswerSentenceDbSerializer: KSerializer<InsertWordsUserAnswerSentenceDb> =
    InsertWordsUserAnswerSentenceDb.serializer()

val TypeWordsUserAnswerSentenceDbSerializer: KSerializer<TypeWordsUserAnswerSentenceDb> =
    TypeWordsUserAnswerSentenceDb.serializer()
