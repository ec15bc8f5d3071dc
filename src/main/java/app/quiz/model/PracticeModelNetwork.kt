/*
 * Holds the decoded payload for one practice: its info, frames, descriptions, tasks and one
 * optional list per game type, each read by kotlinx.serialization from the key given in its
 * @SerialName.
 */
package app.quiz.model

import game.description.GameDescriptionNetwork
import game.network.EruditeGameNetwork
import game.network.InsertNumbersGameNetwork
import game.network.ElneTecGameNetwork
import game.network.InsertWordsGameNetwork
import game.network.DalleRioGameNetwork
import game.network.MakeASentenceGameNetwork
import game.network.MillionaireGameNetwork
import game.network.RemoveWordsGameNetwork
import game.network.TrueFalseGameNetwork
import game.network.TypeAnswerGameNetwork
import game.network.TypeWordsGameNetwork
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.practice2.PracticeFrameNetwork
import practice.network.PracticeInfoNetwork
import app.network.task.TaskDataNetwork

@Serializable
@SerialName("com.prinolix.ed.network.api.scene.model.practice.PracticeModelNetwork")
data class PracticeModelNetwork(
    @SerialName("practice_info")
    val practiceInfoNetwork: PracticeInfoNetwork,
    @SerialName("practiceFrames")
    val practiceFrames: List<PracticeFrameNetwork>?,
    @SerialName("descriptions")
    val descriptions: List<GameDescriptionNetwork>?,
    @SerialName("tasks")
    val tasks: TaskDataNetwork,
    @SerialName("eruditeGames")
    val eruditeGamesData: List<EruditeGameNetwork>?,
    @SerialName("millionaireGames")
    val millionaireGamesData: List<MillionaireGameNetwork>?,
    @SerialName("dalleRioGames")
    val dalleRioGamesData: List<DalleRioGameNetwork>?,
    @SerialName("typeAnswerGames")
    val typeAnswerGamesData: List<TypeAnswerGameNetwork>?,
    @SerialName("makeASentenceGames")
    val makeASentenceGamesData: List<MakeASentenceGameNetwork>?,
    @SerialName("insertWordsGames")
    val insertWordsGamesData: List<InsertWordsGameNetwork>?,
    @SerialName("typeWordsGames")
    val typeWordGamesData: List<TypeWordsGameNetwork>?,
    @SerialName("elneTecGames")
    val insertSymbolGamesData: List<ElneTecGameNetwork>?,
    @SerialName("insertNumbersGames")
    val insertNumberGamesData: List<InsertNumbersGameNetwork>?,
    @SerialName("trueOrFalseGames")
    val trueFalseGamesData: List<TrueFalseGameNetwork>?,
    @SerialName("removeWordsGames")
    val removeWordsGamesData: List<RemoveWordsGameNetwork>?
)
