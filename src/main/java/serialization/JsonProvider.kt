package serialization

import app.db.theory.TheoryFrameDb
import app.db.theory.TheoryFrameDbSerializer
import app.db.theory.TheoryFrameWordDataDb
import app.db.theory.TheoryFrameWordDataDbSerializer
import app.db.theory.TheoryOrderedFrameDataDb
import app.db.theory.TheoryOrderedFrameDataDbSerializer
import app.adventure.db.DalleRioGameDb
import app.adventure.db.DalleRioGameItemDb
import app.adventure.db.DalleRioGameRowDb
import app.adventure.db.DalleRioItemSerializer
import app.adventure.db.DalleRioRowSerializer
import app.adventure.db.ElneTecGameDb
import app.adventure.db.EruditeGameDb
import app.adventure.db.InsertNumbersGameDb
import app.adventure.db.InsertWordsGameDb
import app.adventure.db.InsertWordsGameDbSerializer
import app.adventure.db.MakeASentenceChoiceDb
import app.adventure.db.MakeASentenceGameDb
import app.adventure.db.MillionaireGameDb
import app.adventure.db.RemoveWordsGameDb
import app.adventure.db.TrueFalseGameDb
import app.adventure.db.TypeAnswerDataDb
import app.adventure.db.TypeWordsGameDb
import app.adventure.db.TypeWordsGameDbSerializer
import app.adventure.db.TypeWordsGameQuestionDb
import gamedescription.GameDescriptionDb
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import practice2.PracticeFrameDb
import kotlinx.serialization.modules.SerializersModule

/**
 * The one Json the stored models are encoded and decoded with. Keys the current models no longer
 * have (written by an older version) are skipped rather than failing the read.
 */
private val storedJson: Json = Json {
    ignoreUnknownKeys = true
    // The theory frame lists of SceneTheoryDb are @Contextual: their serializers are registered here.
    serializersModule = SerializersModule {
        contextual(TheoryFrameDb::class, TheoryFrameDbSerializer)
        contextual(TheoryFrameWordDataDb::class, TheoryFrameWordDataDbSerializer)
        contextual(TheoryOrderedFrameDataDb::class, TheoryOrderedFrameDataDbSerializer)
        // So are the frame and game lists of PracticeModelDb and the rows and choices inside its games.
        contextual(PracticeFrameDb::class, serializer<PracticeFrameDb>())
        contextual(GameDescriptionDb::class, serializer<GameDescriptionDb>())
        contextual(EruditeGameDb::class, serializer<EruditeGameDb>())
        contextual(MillionaireGameDb::class, serializer<MillionaireGameDb>())
        contextual(DalleRioGameDb::class, serializer<DalleRioGameDb>())
        contextual(DalleRioGameRowDb::class, DalleRioRowSerializer)
        contextual(DalleRioGameItemDb::class, DalleRioItemSerializer)
        contextual(TypeWordsGameQuestionDb::class, serializer<TypeWordsGameQuestionDb>())
        contextual(TypeAnswerDataDb::class, serializer<TypeAnswerDataDb>())
        contextual(MakeASentenceGameDb::class, serializer<MakeASentenceGameDb>())
        contextual(MakeASentenceChoiceDb::class, serializer<MakeASentenceChoiceDb>())
        contextual(InsertWordsGameDb::class, InsertWordsGameDbSerializer)
        contextual(TypeWordsGameDb::class, TypeWordsGameDbSerializer)
        contextual(ElneTecGameDb::class, serializer<ElneTecGameDb>())
        contextual(InsertNumbersGameDb::class, serializer<InsertNumbersGameDb>())
        contextual(TrueFalseGameDb::class, serializer<TrueFalseGameDb>())
        contextual(RemoveWordsGameDb::class, serializer<RemoveWordsGameDb>())
    }
}

/** Returns the shared [Json] for stored models; every call gives the same instance. */
fun provideDefaultDispatcher(): Json = storedJson
