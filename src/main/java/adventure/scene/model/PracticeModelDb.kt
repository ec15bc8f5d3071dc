/*
 * Bundles everything stored for one practice: its info record, its frames and game descriptions,
 * its task data, and one list per game kind. Encoding and decoding go through
 * PracticeModelDbSerializer, not a plugin-generated serializer, and that serializer takes
 * per-property element serializers from the companion array by index. Every list element type is
 * contextual, so the real serializer for each element is resolved at run time from the format's
 * serializers module.
 */
package adventure.scene.model

import app.adventure.db.EruditeGameDb
import app.adventure.db.InsertNumbersGameDb
import app.adventure.db.ElneTecGameDb
import app.adventure.db.InsertWordsGameDb
import app.adventure.db.DalleRioGameDb
import app.adventure.db.MakeASentenceGameDb
import app.adventure.db.MillionaireGameDb
import app.adventure.db.RemoveWordsGameDb
import app.adventure.db.TrueFalseGameDb
import app.adventure.db.TypeWordsGameDb
import app.adventure.db.TypeWordsGameQuestionDb
import app.serial.PracticeInfoDb
import app.taskdata.TaskDataDb
import kotlinx.serialization.Contextual
import kotlinx.serialization.ContextualSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.Serializable
import practice2.PracticeFrameDb
import gamedescription.GameDescriptionDb

/**
 * Property order defines the descriptor indexes the companion array follows, so adding, removing
 * or reordering a property means shifting the array entries in step; for example,
 * removeWordsGamesData is the fifteenth property and its serializer sits at index 14.
 */
@Serializable(with = PracticeModelDbSerializer::class)
data class PracticeModelDb(
    val practiceInfo: PracticeInfoDb,
    val practiceFrames: List<@Contextual PracticeFrameDb>,
    val descriptions: List<@Contextual GameDescriptionDb>,
    val tasks: TaskDataDb,
    val eruditeGamesData: List<@Contextual EruditeGameDb>,
    val millionaireGamesData: List<@Contextual MillionaireGameDb>,
    val dalleRioGamesData: List<@Contextual DalleRioGameDb>,
    val typeAnswerGamesData: List<@Contextual TypeWordsGameQuestionDb>,
    val makeASentenceGamesData: List<@Contextual MakeASentenceGameDb>,
    val insertWordsGamesData: List<@Contextual InsertWordsGameDb>,
    val typeWordGamesData: List<@Contextual TypeWordsGameDb>,
    val insertSymbolGamesData: List<@Contextual ElneTecGameDb>,
    val insertNumbersGamesData: List<@Contextual InsertNumbersGameDb>,
    val trueFalseGamesData: List<@Contextual TrueFalseGameDb>,
    val removeWordsGamesData: List<@Contextual RemoveWordsGameDb>,
) {
    /**
     * Each ContextualSerializer looks up its element class in the serializers module at run time,
     * so a game type with no registered serializer shows up as an error during encoding or
     * decoding rather than when this array is built. The unchecked cast widens every entry to
     * KSerializer<Any?> so entries can be fetched and used uniformly by index.
     */
    companion object {
        /**
         * The element serializers by descriptor index, as PracticeModelDbSerializer reads them;
         * indexes 0 and 3 are named directly by the serializer and stay null here.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val serializers: Array<KSerializer<Any?>?> = arrayOf<KSerializer<*>?>(
            null,
            ListSerializer(ContextualSerializer(PracticeFrameDb::class)),
            ListSerializer(ContextualSerializer(GameDescriptionDb::class)),
            null,
            ListSerializer(ContextualSerializer(EruditeGameDb::class)),
            ListSerializer(ContextualSerializer(MillionaireGameDb::class)),
            ListSerializer(ContextualSerializer(DalleRioGameDb::class)),
            ListSerializer(ContextualSerializer(TypeWordsGameQuestionDb::class)),
            ListSerializer(ContextualSerializer(MakeASentenceGameDb::class)),
            ListSerializer(ContextualSerializer(InsertWordsGameDb::class)),
            ListSerializer(ContextualSerializer(TypeWordsGameDb::class)),
            ListSerializer(ContextualSerializer(ElneTecGameDb::class)),
            ListSerializer(ContextualSerializer(InsertNumbersGameDb::class)),
            ListSerializer(ContextualSerializer(TrueFalseGameDb::class)),
            ListSerializer(ContextualSerializer(RemoveWordsGameDb::class)),
        ) as Array<KSerializer<Any?>?>
    }
}
