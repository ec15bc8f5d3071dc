/*
 * Converts network and stored quiz data into local database models and supplies one shared text
 * composable. toUiModel rebuilds a network user answer in its database shape, field by field.
 * toCompletedQuiz turns a completed-quiz entity into its model by resolving the raw status and
 * decoding the scenes, which are kept as serialized text. StyledText only fixes default styling
 * for a Material Text, so callers can pass just the text and a modifier. None of these functions
 * share state, so they can be called in any order.
 */
package ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCompositionContext
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.db.useranswer.*
import com.prinolix.ed.database.progress.model.CompletedQuizEntity
import app.theme.AppFonts
import json.provideDefaultDispatcher
import kotlinx.serialization.builtins.ListSerializer
import app.progress.model.CompletedQuizDb
import app.progress.model.QuizProgressDataDb
import app.quiz.quizStatusOf
import app.quiz.answers.UserAnswerModelNetwork
import units.adaptiveSp
import java.util.UUID
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt
import localization.LocalizationKey
import app.theme.ColorPalette


/**
 * Each optional per-game result is mapped only when present, and a null result in the network
 * model stays null in the database model. A model carrying only one game's answer therefore yields
 * a database model with only one non-null result. gameType is copied unchanged and is never
 * checked against which result is filled.
 */
fun toUiModel(model: UserAnswerModelNetwork): UserAnswerModelDb {
    // List results are mapped element by element in their original order: two dalleRio choices
    // (A,B) and (C,D) become LinkWordChoiceDb(left=A,right=B) then
    // LinkWordChoiceDb(left=C,right=D). The network trueFalseResult is stored in the field named
    // trueFalseAnswer.
    return UserAnswerModelDb(
        gameType = model.gameType,
        eruditeResult = model.eruditeResult?.let { network ->
            EruditeUserAnswerDb(
                answer = network.answer
            )
        },
        millionaireResult = model.millionaireResult?.let { network ->
            MillionaireResult(answer = network.answer)
        },
        dalleRioResult = model.dalleRioResult?.let { network ->
            DalleRioUserAnswerChoicesDb(choices = network.choices.map { choice ->
                LinkWordChoiceDb(left = choice.left, right = choice.right)
            })
        },
        typeAnswerResult = model.typeAnswerResult?.let { network ->
            TypeAnswerResultUserAnswerDb(
                answers = network.answers
            )
        },
        makeASentenceResult = model.makeASentenceResult?.let { network ->
            MakeASentenceUserAnswerChoicesDb(choices = network.choices)
        },
        insertWordsResult = model.insertWordsResult?.let { network ->
            InsertWordsUserAnswerSentenceDb(insertWordsSentence = (network.insertWordsSentence.map { s ->
                InsertWordsUserAnswerDb(
                    answer = s.answer
                )
            }))
        },
        typeWordsResult = model.typeWordsResult?.let { network ->
            TypeWordsUserAnswerSentenceDb(
                sentence = (network.sentence.map { word ->
                    TypeWordsUserAnswerDb(
                        answers = word.answers
                    )
                })
            )
        },
        elneTecResult = model.elneTecResult?.let { network ->
            ElneTecUserAnswerDb(
                answer = network.answer
            )
        },
        insertNumbersResult = model.insertNumbersResult?.let { network ->
            InsertNumbersUserAnswerDb(
                answer = network.answer
            )
        },
        trueFalseAnswer = model.trueFalseResult?.let { network ->
            TrueFalseAnswer(
                answer = network.answer
            )
        },
        removeWordsResult = model.removeWordsResult?.let { removeWordsUserAnswerNetwork ->
            RemoveWordsUserAnswerDb(answer = removeWordsUserAnswerNetwork.answer)
        }
    )
}

/**
 * The defaults are a condensed regular font family, a fixed packed color, centered alignment, and
 * adaptiveSp sizes of 20 for the font and 16 for line height. The line-height default is therefore
 * built from a smaller value than the font size unless the caller overrides one.
 */
@Composable
fun StyledText(
    text: String,
    modifier: Modifier,
    fontFamily: FontFamily = AppFonts.firaSansCondensedRegular,
    color: Color = Color(4282067578L),
    fontSize: TextUnit = adaptiveSp(20f),
    lineHeight: TextUnit = adaptiveSp(16f),
    textAlign: TextAlign = TextAlign.Center
) {
    // The modifier has no default, so every call must supply one; each parameter is forwarded
    // unchanged.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = fontSize,
        fontFamily = fontFamily,
        textAlign = textAlign,
        lineHeight = lineHeight
    )
}

/**
 * The chapter id and pass flag carry over as they are, the raw status goes through quizStatusOf,
 * and completedScenes is decoded from its stored text as a list of QuizProgressDataDb.
 */
fun CompletedQuizEntity.toCompletedQuiz(): CompletedQuizDb {
    val v0 = chapterId
    val v1 = quizStatusOf(status)
    val v2 = isPassed
    val serialized = completedScenes
    // A decoder is obtained on each call. Decoding with a list serializer requires the stored text
    // to hold a whole serialized list: text holding an empty list gives an empty completedScenes,
    // and malformed text makes the call throw instead of returning a partial model.
    val json = provideDefaultDispatcher()
    return CompletedQuizDb(
        chapterId = v0,
        status = v1,
        isPassed = v2,
        completedScenes = json.decodeFromString(
            ListSerializer(
                QuizProgressDataDb.serializer()
            ), serialized
        )
    )
}
