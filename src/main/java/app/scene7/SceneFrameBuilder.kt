/*
 * Rebuilds the list of a quiz's finished games as answer sources. For each scene of the quiz found
 * by id, it loads the stored scene content, turns its practices into frames and walks the scene's
 * recorded game attempts. A correct attempt becomes a GameCorrect straight away. A wrong attempt
 * is matched to its frame by game id and becomes a GameWrong, carrying the frame's display model
 * and a mistake alert built for that frame type. Each alert colours pieces of the user's answer
 * GREEN or RED against the frame's expected data, shows fixed context in PURPLE, and gathers the
 * frame's linked theory and description.
 */
package app.scene7

import app.adventure2.AdventureStateService
import app.components.toDisplayModel
import app.quiz.filter.NoFilter
import app.quiz.filter.SceneContentBuilder
import app.analytics2.AnalyticsPracticeType
import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import quiz.AppUtils.mapToFrames
import app.scene4.SceneContentDatabaseRepository
import answers.AnswerColor
import answers.AnswerSource
import answers.DefaultPracticeBundle
import answers.EruditeUserAnswer
import answers.GameCorrect
import answers.GameWrong
import answers.InsertNumbersMistakeAlertValue
import answers.InsertNumbersUserAnswer
import answers.ElneTecUserAnswer
import answers.InsertWordsUserAnswer
import answers.DalleRioUserAnswer
import answers.MakeASentenceUserAnswer
import answers.MillionaireUserAnswer
import answers.MistakeAlertConstructorItem
import answers.RemoveWordsUserAnswer
import answers.SimpleMistakeAlertValue
import answers.TableMistakeAlertValue
import answers.TrueFalseMistakeAlertValue
import answers.TrueFalseUserAnswer
import answers.TypeAnswerUserAnswer
import answers.TypeWordsUserAnswer
import com.prinolix.ed.domain.model.scene.frame.EruditeFrameData
import com.prinolix.ed.domain.model.scene.frame.InsertNumbersFrameData
import com.prinolix.ed.domain.model.scene.frame.ElneTecFrameData
import com.prinolix.ed.domain.model.scene.frame.InsertWordsFrameData
import com.prinolix.ed.domain.model.scene.frame.DalleRioFrameData
import com.prinolix.ed.domain.model.scene.frame.MakeASentenceFrameData
import com.prinolix.ed.domain.model.scene.frame.MillionaireFrameData
import com.prinolix.ed.domain.model.scene.frame.RemoveWordsFrameData
import com.prinolix.ed.domain.model.scene.frame.TrueFalseFrameData
import com.prinolix.ed.domain.model.scene.frame.TypeAnswerFrameData
import com.prinolix.ed.domain.model.scene.frame.TypeWordsFrameData
import app.result.Outcomes

/**
 * The quiz comes from adventureStateService and the scene content from
 * sceneContentDatabaseRepository. practiceFrameMapper both builds practice bundles and supplies
 * the analytics repository that mapToFrames needs.
 */
class SceneFrameBuilder(
    val adventureStateService: AdventureStateService,
    val sceneContentDatabaseRepository: SceneContentDatabaseRepository,
    val practiceFrameMapper: SceneContentBuilder,
    val sceneFrameMapper: Outcomes
) {

    /**
     * Suspends while the quiz and scene content load. Results come scene by scene in the quiz's
     * scene order, and within a scene in the order of its completed games.
     */
    suspend fun buildSceneFrames(id: Int): List<AnswerSource> {
        // If no quiz has this id, the result is an empty list rather than an error.
        val quizChapter = adventureStateService.findQuizById(id) ?: return listOf()
        val answers = mutableListOf<AnswerSource>()
        // Frames are rebuilt for every scene and looked up only by that scene's attempts, so a
        // game id is matched within its own scene.
        for (scene in quizChapter.scenes) {

            // A scene whose content is not found adds nothing, even if it has recorded attempts.
            val sceneContent = sceneContentDatabaseRepository.getSceneContentById(scene.sceneId) ?: continue
            // Practice types 1, 2 and 3 go to dedicated builders with NoFilter.instance; any other
            // type is wrapped in a DefaultPracticeBundle of mapToFrames output. Every bundle's
            // items are then flattened into one frame list. If the content has no practice list,
            // the list is empty.
            val frames = sceneContent.practice?.mapNotNull { practice ->
                when (practice.practiceInfo.practiceType) {
                    1 -> practiceFrameMapper.buildVideoPracticeFrame(practice, sceneContent.sceneId, NoFilter.instance)
                    2 -> practiceFrameMapper.buildAudioPracticeFrame(practice, sceneContent.sceneId, NoFilter.instance)
                    3 -> practiceFrameMapper.buildLongTextPracticeFrame(practice, sceneContent.sceneId, NoFilter.instance)
                    else -> DefaultPracticeBundle(mapToFrames(practice, practiceFrameMapper.developerAnalyticsRepository, AnalyticsPracticeType.DEFAULT))
                }
            }?.flatMap { bundle ->
                bundle.items as List<BasePracticeFrame>
            } ?: emptyList()

            // These attempts are the only source of results; frames with no attempt produce
            // nothing.
            val gameAttempts = scene.sceneCompletion.value.sceneProgress.completedGames

            // An attempt without a stored clientAnswer is dropped whether it was correct or not,
            // since both result types carry the answer.
            val completed = gameAttempts.mapNotNull { gameAttempt ->
                val answer = gameAttempt.clientAnswer ?: return@mapNotNull null
                // Correct attempts need no frame, so they are kept even when no frame matches
                // their game id.
                if (gameAttempt.correct) {
                    return@mapNotNull GameCorrect(gameAttempt.gameId, answer)
                } else {
                    // A wrong attempt whose game id matches no frame is dropped entirely. If
                    // several frames share the id, the first one in practice order is used.
                    val frame = frames.firstOrNull { game -> game.id == gameAttempt.gameId } ?: return@mapNotNull null

                    val displayModel = frame.toDisplayModel()

                    // When the answer's class does not match the frame's type, the alert is null,
                    // but the GameWrong is still produced with the display model.
                    val mistakeAlert = when (frame) {
                        is EruditeFrameData -> {
                            // One row, position by position: each entry of correctAnswer is
                            // compared with the user's entry at the same index, and the user's
                            // entry is shown. For example, correct c, a, t against given c, u, t
                            // gives c GREEN, u RED, t GREEN.
                            if (answer !is EruditeUserAnswer) null else SimpleMistakeAlertValue(
                                listOf(
                                    frame.correctAnswer.mapIndexed { index: Int, s: String ->
                                        MistakeAlertConstructorItem(
                                            answer.userAnswer[index].toString(),
                                            true,
                                            if (s == answer.userAnswer[index].toString()) AnswerColor.GREEN else AnswerColor.RED
                                        )
                                    }
                                ),
                                frame.gameLinkedTheory,
                                frame.description,
                                MISTAKE_ALERT_FONT_SIZE
                            )
                        }

                        is InsertNumbersFrameData -> {
                            // Entries are taken in the map's iteration order, and the index picks
                            // the user's answer at the same position. Each pair shows the user's
                            // number (RED unless it equals the entry key as an Int) next to the
                            // entry value's text, always GREEN. For example, key "3" with given 4
                            // shows "4" RED.
                            if (answer !is InsertNumbersUserAnswer) null else InsertNumbersMistakeAlertValue(
                                frame.gameData.entries.mapIndexed { index, b ->
                                    Pair(
                                        MistakeAlertConstructorItem(
                                            answer.userAnswer[index].toInt().toString(),
                                            true,
                                            if (b.key.toInt() == answer.userAnswer[index].toInt()) AnswerColor.GREEN else AnswerColor.RED
                                        ),
                                        MistakeAlertConstructorItem(
                                            b.value.value,
                                            true,
                                            AnswerColor.GREEN
                                        )
                                    )
                                },
                                frame.gameData.values.flatMap { it.linkedTheory },
                                frame.description,
                                MISTAKE_ALERT_FONT_SIZE
                            )
                        }

                        is ElneTecFrameData -> {
                            // A user value of 1 means true and shows "✓"; any other value shows
                            // "✗". The mark is GREEN when that truth value equals the pair's first
                            // element. The second column always shows the pair's second text in
                            // GREEN.
                            if (answer !is ElneTecUserAnswer) null else InsertNumbersMistakeAlertValue(
                                frame.gameData.mapIndexed { index, b ->
                                    Pair(
                                        MistakeAlertConstructorItem(
                                            if (answer.userAnswer[index].toInt() == 1) "✓" else "✗",
                                            false,
                                            if (b.first == (answer.userAnswer[index].toInt() == 1)) AnswerColor.GREEN else AnswerColor.RED
                                        ),
                                        MistakeAlertConstructorItem(
                                            b.second.value,
                                            true,
                                            AnswerColor.GREEN
                                        )
                                    )
                                },
                                frame.gameData.flatMap { it.second.linkedTheory },
                                frame.description,
                                MISTAKE_ALERT_FONT_SIZE
                            )
                        }

                        is InsertWordsFrameData -> {
                            // Expected answers are flattened across all sentences and clues in
                            // reading order, so they line up one to one with the clue words met
                            // while walking the sentences below.
                            val expected = mutableListOf<String>()

                            frame.sentences.forEach { sentence ->
                                sentence.clues.forEach {
                                    expected.add(it.expectedAnswer)
                                }
                            }

                            // Null user entries become empty strings so that they still take a
                            // slot in the queue and keep later answers aligned.
                            val actual = mutableListOf<String>()

                            (answer as? InsertWordsUserAnswer)?.userAnswer?.forEach {
                                actual.add(it.orEmpty())
                            }
                            // Each sentence is split on single spaces and becomes one row. For
                            // example, if "@," is a clue word with expected "am" and given "is",
                            // it becomes "is," in RED. If both queues have run out, both heads are
                            // null and the word is coloured GREEN.
                            if (answer !is InsertWordsUserAnswer) null else SimpleMistakeAlertValue(
                                frame.sentences
                                    .map { sentence ->
                                        sentence.sentence.split(" ").map { word ->
                                            if (word.contains(frame.CLUE_REGEX)) {
                                                // Each clue takes the first remaining expected and given answer
                                                val mistakeAlertConstructorItem = MistakeAlertConstructorItem(
                                                    word.replace("@", actual.firstOrNull() ?: ""),
                                                    true,
                                                    if (expected.firstOrNull() == actual.firstOrNull()) AnswerColor.GREEN else AnswerColor.RED
                                                )
                                                // Both queues drop their head for every clue word,
                                                // so the next clue compares the next pair. Each
                                                // removal is guarded so that running short does not
                                                // stop the remaining words.
                                                if (expected.isNotEmpty()) expected.removeAt(0)
                                                if (actual.isNotEmpty()) actual.removeAt(0)

                                                mistakeAlertConstructorItem
                                            } else {
                                                // Words that are not clues are shown unchanged as
                                                // PURPLE context.
                                                MistakeAlertConstructorItem(word, true, AnswerColor.PURPLE)
                                            }
                                        }
                                    },
                                frame.sentences.flatMap { it.clues.flatMap { it.gameLinkedTheory } },
                                frame.description,
                                MISTAKE_ALERT_FONT_SIZE
                            )
                        }

                        is DalleRioFrameData -> {
                            // Table rows pair the frame's left text (PURPLE) with the user's
                            // chosen right text at the same index. That text is GREEN only if it
                            // equals the frame's own right text for that row.
                            if (answer !is DalleRioUserAnswer) null else

                            TableMistakeAlertValue(
                                frame.gameData.mapIndexed { index, b ->
                                    Pair(
                                        MistakeAlertConstructorItem(b.first.text, true, AnswerColor.PURPLE),
                                        MistakeAlertConstructorItem(
                                            answer.userAnswer[index].second,
                                            true,
                                            if (b.second.text == answer.userAnswer[index].second) AnswerColor.GREEN else AnswerColor.RED
                                        )
                                    )
                                },
                                frame.gameData.flatMap { it.second.gameLinkedTheory - it.first.gameLinkedTheory },
                                frame.description,
                                MISTAKE_ALERT_FONT_SIZE
                            )
                        }

                        is MakeASentenceFrameData -> {
                            // The user's entries are compared in order against the choice values.
                            // A wrong order shows as RED at each misplaced position.
                            if (answer !is MakeASentenceUserAnswer) null else SimpleMistakeAlertValue(
                                listOf(
                                    frame.choices.mapIndexed { index, b ->
                                        MistakeAlertConstructorItem(answer.userAnswer[index], true, if (b.value == answer.userAnswer[index]) AnswerColor.GREEN else AnswerColor.RED)
                                    }
                                ),
                                frame.choices.flatMap { it.gameLinkedTheory },
                                frame.description,
                                MISTAKE_ALERT_FONT_SIZE
                            )
                        }

                        is MillionaireFrameData -> {
                            // The user's answer is a choice key. Only the chosen choice's text is
                            // shown, or "" if that key is missing, and it is GREEN only when it
                            // equals correctIndex.
                            if (answer !is MillionaireUserAnswer) null else {
                                val correctAnswer = frame.correctIndex
                                val userAnswer = answer.userAnswer
                                SimpleMistakeAlertValue(
                                    listOf(
                                        listOf(
                                            MistakeAlertConstructorItem(
                                                frame.choices[userAnswer]?.text ?: "",
                                                true,
                                                if (correctAnswer == userAnswer) AnswerColor.GREEN else AnswerColor.RED
                                            )
                                        )
                                    ),
                                    frame.choices.filter { it.key == correctAnswer }.values.flatMap { it.gameLinkedTheory },
                                    frame.description,
                                    MISTAKE_ALERT_FONT_SIZE
                                )
                            }
                        }

                        is RemoveWordsFrameData -> {
                            // Every user entry is shown with " / " appended as a separator, so the
                            // row reads as a slash-joined sequence. Each entry is GREEN when it
                            // equals that choice's correctValue.
                            if (answer !is RemoveWordsUserAnswer) null else SimpleMistakeAlertValue(
                                listOf(
                                    frame.choices.mapIndexed { index, b ->
                                        MistakeAlertConstructorItem(
                                            answer.userAnswer[index] + " / ",
                                            true,
                                            if (b.correctValue == answer.userAnswer[index]) AnswerColor.GREEN else AnswerColor.RED
                                        )
                                    }
                                ),
                                frame.theory,
                                frame.description,
                                MISTAKE_ALERT_FONT_SIZE
                            )
                        }

                        is TrueFalseFrameData -> {
                            // The frame's answer is shown as PURPLE context. The user's pick is
                            // looked up in choices by key ("" if absent) and is always passed with
                            // RED.
                            if (answer !is TrueFalseUserAnswer) null else

                            TrueFalseMistakeAlertValue(
                                listOf(MistakeAlertConstructorItem(frame.answer, true, AnswerColor.PURPLE)),
                                frame.choices[answer.userAnswer] ?: "",
                                AnswerColor.RED,
                                true,
                                frame.linkedTheory,
                                frame.description,
                                MISTAKE_ALERT_FONT_SIZE
                            )
                        }

                        is TypeAnswerFrameData -> {
                            // All typed entries are joined by " / " into one GREEN item. Theory is
                            // gathered from all of the frame's accepted answers.
                            if (answer !is TypeAnswerUserAnswer) null else SimpleMistakeAlertValue(
                                listOf(
                                    listOf(
                                        MistakeAlertConstructorItem(
                                            answer.userAnswer.joinToString(" / "),
                                            true,
                                            AnswerColor.GREEN
                                        )
                                    )
                                ),
                                frame.answers.flatMap { it.gameLinkedTheory },
                                frame.description,
                                MISTAKE_ALERT_FONT_SIZE
                            )
                        }

                        is TypeWordsFrameData -> {
                            // Each clue contributes a list of accepted variants, so the queue
                            // holds one list per clue in reading order.
                            val expected = mutableListOf<List<String>>()

                            frame.sentences.forEach { sentence ->
                                sentence.clues.forEach {
                                    expected.add(it.expectedAnswer)
                                }
                            }

                            // Null entries become "" so that every clue still consumes one given
                            // answer.
                            val actual = mutableListOf<String>()

                            (answer as? TypeWordsUserAnswer)?.userAnswer?.forEach {
                                actual.add(it.orEmpty())
                            }

                            // A clue word is GREEN when the head given answer is one of the head
                            // clue's variants. For example, variants [colour, color] with given
                            // "color" is GREEN. Once the expected queue is empty the check yields
                            // RED.
                            if (answer !is TypeWordsUserAnswer) null else SimpleMistakeAlertValue(
                                frame.sentences
                                    .map { sentence ->
                                        sentence.sentence.split(" ").map { word ->
                                            if (word.contains(frame.CLUE_REGEX)) {
                                                // Each clue takes the first remaining given answer and its accepted variants
                                                val mistakeAlertConstructorItem = MistakeAlertConstructorItem(
                                                    word.replace("@", actual.firstOrNull() ?: ""),
                                                    true,
                                                    if (expected.firstOrNull()?.contains(actual.firstOrNull()) == true) AnswerColor.GREEN else AnswerColor.RED
                                                )
                                                // Both queues advance once per clue word, which
                                                // keeps each given answer paired with its own clue's
                                                // variants.
                                                if (actual.isNotEmpty()) actual.removeAt(0)
                                                if (expected.isNotEmpty()) expected.removeAt(0)

                                                mistakeAlertConstructorItem
                                            } else {
                                                MistakeAlertConstructorItem(word, true, AnswerColor.PURPLE)
                                            }
                                        }
                                    },
                                frame.sentences.flatMap { it.clues.flatMap { it.gameLinkedTheory } },
                                frame.description,
                                MISTAKE_ALERT_FONT_SIZE
                            )
                        }
                    }
                    // displayModel is the frame's display model, which lets the UI show the right
                    // answer next to the alert.
                    return@mapNotNull GameWrong(gameAttempt.gameId, answer, displayModel, mistakeAlert)
                }
            }
            // The results of each scene are appended after those of earlier scenes.
            answers.addAll(completed)
        }
        return answers
    }

    /**
     * MISTAKE_ALERT_FONT_SIZE is passed unchanged into every mistake alert built above, whatever
     * the frame type.
     */
    companion object {
        /** The size the alerts are set in; the same as the frame's own display model (toDisplayModel). */
        private const val MISTAKE_ALERT_FONT_SIZE = 20f
    }
}
