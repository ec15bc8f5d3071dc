/*
 * Converts a stored practice model into the list of frame objects the quiz shows, one per practice
 * frame. mapToFrames walks practiceFrames in order. For each frame it resolves an optional
 * description and, when the practice type is not video, audio or text, builds a task map. It then
 * finds the game data for the frame's kind and id and converts it into that kind's frame type. A
 * frame whose data cannot be found or is incomplete becomes null, is in most branches reported
 * through the AnalyticsReporter, and is filtered out. Apart from those analytics calls and the
 * random letters and shuffles, the work is a pure mapping over the passed model.
 */
package quiz

import app.analytics.AnalyticsReporter
import com.prinolix.ed.domain.model.scene.frame.EruditeFrameData
import com.prinolix.ed.domain.model.scene.frame.InsertNumbersFrameData
import com.prinolix.ed.domain.model.scene.frame.ElneTecFrameData
import com.prinolix.ed.domain.model.scene.frame.InsertWordsFrameData
import com.prinolix.ed.domain.model.scene.frame.DalleRioFrameData
import com.prinolix.ed.domain.model.scene.frame.DalleRioGameType
import com.prinolix.ed.domain.model.scene.frame.MakeASentenceFrameData
import com.prinolix.ed.domain.model.scene.frame.MillionaireFrameData
import com.prinolix.ed.domain.model.scene.frame.MillionaireType
import com.prinolix.ed.domain.model.scene.frame.RemoveWordsFrameData
import com.prinolix.ed.domain.model.scene.frame.TrueFalseFrameData
import com.prinolix.ed.domain.model.scene.frame.TypeAnswerFrameData
import com.prinolix.ed.domain.model.scene.frame.TypeWordsFrameData
import com.prinolix.ed.domain.model.scene.practice.BaseDefaultPracticeTask
import com.prinolix.ed.domain.model.scene.practice.DefaultPracticeTask
import com.prinolix.ed.domain.model.scene.practice.DrararoType
import game.content.InsertNumbersGameItem
import game.content.InsertSymbolGameItem
import game.content.InsertWordsClue
import game.content.InsertWordsSentence
import game.content.MakeASentenceChoice
import game.content.MillionaireChoice
import game.content.MillionaireMission
import game.content.RemoveWordsChoice
import game.content.TypeAnswerData
import game.content.TypeWordsClue
import game.content.TypeWordsSentence
import app.adventure.db.DalleRioGameTypeDb as LinkWordsGameTypeDb
import app.adventure.db.MillionaireGameType as MillionaireTypeDb
import mappers.toDisplayModel
import mappers.toOlModel
import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import practiceframe.PracticeGameKind
import practiceframe.PracticeMediaKind
import adventure.scene.model.PracticeModelDb
import app.analytics2.AnalyticsPracticeType
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam

public object AppUtils {

    /**
     * Turns the practice frames into the frame models that the quiz screens show.
     * Frames whose description or game data is missing or incomplete are left out.
     */
    @JvmStatic
    public fun mapToFrames(
        practiceModel: PracticeModelDb,
        developerAnalyticsRepository: AnalyticsReporter,
        screenId: AnalyticsPracticeType
    ): ArrayList<BasePracticeFrame> {
        // Each practice frame maps to one nullable frame, and a null is removed by the
        // filterNotNullTo at the end, so output order follows practiceFrames with the gaps closed.
        // A frame with no descriptionId gets a null description and is still built. A frame whose
        // id is set but matches no entry in descriptions (compared after toInt()) makes the whole
        // lambda return null, and no analytics event is sent for it.
        val practiceFrames = practiceModel.practiceFrames.map { frame ->
            val description = frame.descriptionId?.let { id ->
                practiceModel.descriptions.find { it.id == id.toInt() }?.data
                    ?: return@map null
            }
            // practiceType is a plain integer: 1 is VIDEO, 2 AUDIO, 3 TEXT, and any other value,
            // such as 0 or 9, falls to DEFAULT.
            val mediaKind = when (practiceModel.practiceInfo.practiceType) {
                1 -> PracticeMediaKind.VIDEO
                2 -> PracticeMediaKind.AUDIO
                3 -> PracticeMediaKind.TEXT
                else -> PracticeMediaKind.DEFAULT
            }
            // Task content is built only for DEFAULT media; for the other three kinds tasks is
            // null, so every frame below gets task = null. The map depends only on practiceModel,
            // so each frame rebuilds the same map, keyed by bundle id and looked up below by
            // frameId.
            val tasks = if (mediaKind == PracticeMediaKind.DEFAULT) practiceModel.tasks.let {
                // associate keeps the last bundle when two share an id. Each data entry is
                // resolved by its type against the matching list by id. An entry whose id has no
                // match is dropped by mapNotNull, and the rest of the bundle is kept.
                it.tasksBundle.associate { task ->
                    task.id to DefaultPracticeTask(task.data.mapNotNull { task ->
                        when (task.type) {
                            // Type 0 is a text task: the entry id is looked up in textTasks, and
                            // the task wraps that entry's data.
                            0 -> {
                                it.textTasks.find { text ->
                                    text.id == task.id
                                }?.let { text ->
                                    BaseDefaultPracticeTask.TextPracticeTask(text.data)
                                }
                            }

                            // Type 1 is an image task carrying both the local file path and the
                            // remote URL of imageFile.
                            1 -> {
                                it.imageTasks.find { image ->
                                    image.id == task.id
                                }?.let { image ->
                                    BaseDefaultPracticeTask.ImagePracticeTask(
                                        image.imageFile.filePath,
                                        image.imageFile.fileUrl
                                    )
                                }
                            }

                            else -> {
                                // Every type other than 0 and 1, for example 2 or 7, is treated as
                                // an audio task; a missing audioFile gives a null path but still
                                // produces a task.
                                it.audioTasks.find { audio ->
                                    audio.id == task.id
                                }?.let { audio ->
                                    BaseDefaultPracticeTask.ListenPracticeTask(
                                        audio.text,
                                        drararoType = when (audio.drararoType) {
                                            // drararoType 0 selects BY_WORD; any other value, such
                                            // as 1 or 5, selects BY_LETTER.
                                            0 -> DrararoType.BY_WORD
                                            else -> DrararoType.BY_LETTER
                                        },
                                        audio.audioFile?.filePath
                                    )
                                }
                            }
                        }
                    })
                }
            } else null
            // Each branch looks up this frame's game data by frameId in the list for its kind and
            // returns the converted frame or null. The description and tasks computed above are
            // shared by every branch.
            when (frame.type) {
                PracticeGameKind.ERUDITE -> {
                    // The erudite answer string fills correctAnswer, seeds the letter tiles and
                    // decides how the clue is turned into the mission list.
                    val mission = practiceModel.eruditeGamesData.find { mission ->
                        mission.id == frame.frameId
                    }?.let { mission ->
                        val ans = mission.answer
                        // clue may be null. When the answer contains a non-letter and clue is
                        // null, mission becomes null, but the frame is still built.
                        val clue = mission.mission
                        // choicesList always holds 14 one-letter strings. Position i takes the
                        // i-th answer character after '-' and ' ' are removed, later positions get
                        // a random letter from a to z, and the list is then shuffled. For
                        // "ice-cream" that gives the 8 letters i,c,e,c,r,e,a,m plus 6 random ones.
                        // An answer with more than 14 such characters only contributes its first
                        // 14.
                        EruditeFrameData(
                            id = frame.frameId,
                            description =  description,
                            task = tasks?.get(frame.frameId),
                            analyticsPracticeType = screenId,
                            gameLinkedTheory = mission.linkedTheory.map { theory ->
                                theory.toOlModel()
                            },
                            mission = if (!ans.all { it.isLetter() }) {
                                // Only answers holding a character that is not a letter, such as
                                // the hyphen in "ice-cream", take this path. The first such
                                // character is located, and the same position is blanked in a copy
                                // of the clue.
                                clue?.let { clueText ->
                                    val conflictSign = ans.find { char -> !char.isLetter() }
                                    // find returns the first non-letter, so for the answer "x-ray
                                    // pen" the hyphen at index 1 is used, index 1 of the clue is
                                    // replaced, and the later space is not considered.
                                    val letterReplace = conflictSign?.let { sign ->
                                        val index = ans.indexOf(sign)
                                        if (index == -1) {
                                            developerAnalyticsRepository.analytics.trackEvent(
                                                AnalyticsEvent.onEruditeLetterInAnswerMissing,
                                                AnalyticsParam.gameId to mission.id.toString()
                                            )
                                            null
                                        } else {
                                            // StringBuilder copies the clue, so clueText itself is
                                            // unchanged; setCharAt throws if index is not below
                                            // the clue's length.
                                            val value = StringBuilder(clueText).apply {
                                                setCharAt(index, ' ')
                                            }
                                            value.split(*charArrayOf())
                                        }
                                    } ?: run {
                                        // Reached when the block above yields null. The event
                                        // carries the mission id as gameId, mission then stays
                                        // null and the frame is still built.
                                        developerAnalyticsRepository.analytics.trackEvent(
                                            AnalyticsEvent.onEruditeClueRegexMissing,
                                            AnalyticsParam.gameId to mission.id.toString()
                                        )
                                        // return@run only leaves the run block, so null becomes
                                        // the value of letterReplace rather than ending the outer
                                        // lambda.
                                        return@run null
                                    }
                                    letterReplace
                                }
                            } else {
                                // An answer made only of letters keeps the whole clue as one
                                // element; a null clue becomes a single empty string rather than a
                                // null mission.
                                listOf(clue.orEmpty())
                            },
                            correctAnswer = ans.split(*charArrayOf()),
                            choicesList = List(14) { position ->
                                ans.filter { sign ->
                                    sign != '-' && sign != ' '
                                }.elementAtOrNull(position)
                                    ?: ('a'..'z').random()
                            }.map { letter -> "$letter" }.shuffled()
                        )
                    }
                    // A missing erudite entry is reported with the kind's code and the frame id,
                    // and the frame is dropped. Most of the branches below follow the same
                    // pattern.
                    if (mission == null) {
                        developerAnalyticsRepository.reportGameFrameNotFound(
                            PracticeGameKind.ERUDITE.code(),
                            frame.frameId
                        )
                        null
                    } else {
                        // Returned unchanged; the value of the when becomes this frame's entry in
                        // the mapped list.
                        mission
                    }
                }

                PracticeGameKind.MILLIONAIRE -> {
                    // choices pairs each option with its original index before shuffling. toMap
                    // keeps the shuffled insertion order, so options appear in random order while
                    // their keys still match correctIndex. With three options and correctIndex 1,
                    // the map may iterate 2,1,0, but key 1 is still the right answer. A mission
                    // sentence that is exactly "@" is passed on as "#", other sentences are
                    // unchanged, and a null mission list stays null.
                    val mission =
                        practiceModel.millionaireGamesData.find { mission -> mission.id == frame.frameId }
                            ?.let { mission ->
                                MillionaireFrameData(
                                    id = frame.frameId,
                                    description = description,
                                    task = tasks?.get(frame.frameId),
                                    analyticsPracticeType = screenId,
                                    type = when (mission.type) {
                                        // The when has no else branch, so a new value in
                                        // MillionaireTypeDb needs a branch here before this
                                        // compiles.
                                        MillionaireTypeDb.GRID -> MillionaireType.GRID
                                        MillionaireTypeDb.COLUMN -> MillionaireType.COLUMN
                                    },
                                    correctIndex = mission.correctIndex,
                                    choices = mission.choices.mapIndexed { index, choice ->
                                        index to MillionaireChoice(
                                            text = choice.text,
                                            gameLinkedTheory = choice.linkedTheory.map { theory ->
                                                theory.toOlModel()
                                            }
                                        )
                                    }.shuffled().toMap(),
                                    mission = mission.mission?.map { task ->
                                        MillionaireMission(
                                            if (task.sentence == "@") {
                                                "#"
                                            } else task.sentence,
                                            clue = task.clue
                                        )
                                    }
                                )
                            }
                    if (mission == null) {
                        developerAnalyticsRepository.reportGameFrameNotFound(
                            PracticeGameKind.MILLIONAIRE.code(),
                            frame.frameId
                        )
                        null
                    } else {
                        mission
                    }
                }

                // id comes from the matched mission rather than from frameId; the two are equal
                // because the lookup matched on them. Each choice keeps displayedValue for display
                // and value as correctValue, and additionalChoices is passed on unchanged.
                PracticeGameKind.REMOVE_WORDS -> {
                    val mission =
                        practiceModel.removeWordsGamesData.find { mission -> mission.id == frame.frameId }
                            ?.let { mission ->
                                RemoveWordsFrameData(
                                    id = mission.id,
                                    description = description,
                                    task = tasks?.get(frame.frameId),
                                    analyticsPracticeType = screenId,
                                    choices = mission.choices.map { choice ->
                                        RemoveWordsChoice(
                                            displayedValue = choice.displayedValue,
                                            correctValue = choice.value,
                                            linkedTheory = choice.linkedTheory.map { theory ->
                                                theory.toOlModel()
                                            }
                                        )
                                    },
                                    additionalChoices = mission.additionalChoices
                                )
                            }
                    if (mission == null) {
                        developerAnalyticsRepository.reportGameFrameNotFound(
                            PracticeGameKind.REMOVE_WORDS.code(),
                            frame.frameId
                        )
                        null
                    } else {
                        mission
                    }
                }

                // choices becomes an index-to-value map in the original order, so the keys line up
                // with correctIndex. The mission text is the value of mission.mission and is null
                // when that is null.
                PracticeGameKind.TRUE_FALSE -> {
                    val mission =
                        practiceModel.trueFalseGamesData.find { mission -> mission.id == frame.frameId }
                            ?.let { mission ->
                                TrueFalseFrameData(
                                    id = mission.id,
                                    description = description,
                                    task = tasks?.get(frame.frameId),
                                    analyticsPracticeType = screenId,
                                    linkedTheory = mission.linkedTheory.map { theory ->
                                        theory.toOlModel()
                                    },
                                    choices = mission.choices.mapIndexed { index, value ->
                                        index to value
                                    }.toMap(),
                                    mission = mission.mission?.value,
                                    answer = mission.answer,
                                    correctIndex = mission.correctIndex
                                )
                            }
                    if (mission == null) {
                        developerAnalyticsRepository.reportGameFrameNotFound(
                            PracticeGameKind.TRUE_FALSE.code(),
                            frame.frameId
                        )
                        null
                    } else {
                        mission
                    }
                }

                // gameData is keyed by each item's value through associate, so two items with the
                // same value collapse into one, and the later item is kept.
                PracticeGameKind.INSERT_NUMBERS -> {
                    val mission =
                        practiceModel.insertNumbersGamesData.find { mission -> mission.id == frame.frameId }
                            ?.let { mission ->
                                InsertNumbersFrameData(
                                    id = mission.id,
                                    description = description,
                                    task = tasks?.get(frame.frameId),
                                    analyticsPracticeType = screenId,
                                    gameData = mission.mission.associate { data ->
                                        data.value to InsertNumbersGameItem(
                                            value = data.sentence,
                                            linkedTheory = data.linkedTheory.map { theory ->
                                                theory.toOlModel()
                                            }
                                        )
                                    }
                                )
                            }
                    if (mission == null) {
                        developerAnalyticsRepository.reportGameFrameNotFound(
                            PracticeGameKind.INSERT_NUMBERS.code(),
                            frame.frameId
                        )
                        null
                    } else {
                        mission
                    }
                }

                // Unlike insert-numbers, gameData here is a list of pairs, so duplicate values and
                // their source order are both kept.
                PracticeGameKind.INSERT_SYMBOLS -> {
                    val mission =
                        practiceModel.insertSymbolGamesData.find { mission -> mission.id == frame.frameId }
                            ?.let { mission ->
                                ElneTecFrameData(
                                    id = mission.id,
                                    description = description,
                                    task = tasks?.get(frame.frameId),
                                    analyticsPracticeType = screenId,
                                    gameData = mission.mission.map { data ->
                                        data.value to InsertSymbolGameItem(
                                            value = data.sentence,
                                            linkedTheory = data.linkedTheory.map { theory ->
                                                theory.toOlModel()
                                            }
                                        )
                                    }
                                )
                            }
                    if (mission == null) {
                        developerAnalyticsRepository.reportGameFrameNotFound(
                            PracticeGameKind.INSERT_SYMBOLS.code(),
                            frame.frameId
                        )
                        null
                    } else {
                        mission
                    }
                }

                // Punctuation and case both count unless options say otherwise; null options means
                // both are true. maxLengthAnswer is the longest accepted answer plus 5: answers
                // "cat" and "horse" give 5 + 5 = 10. An empty answer list makes maxOf throw. A
                // sentence with null clues gets an empty clue list.
                PracticeGameKind.TYPE_WORDS -> {
                    val mission =
                        practiceModel.typeWordGamesData.find { mission -> mission.id == frame.frameId }
                            ?.let { mission ->
                                TypeWordsFrameData(
                                    id = mission.id,
                                    description = description,
                                    task = tasks?.get(frame.frameId),
                                    analyticsPracticeType = screenId,
                                    considerPunctuation = mission.options?.considerPunctuation
                                        ?: true,
                                    considerCase = mission.options?.considerCase ?: true,
                                    sentences = mission.sentences.map { sentence ->
                                        TypeWordsSentence(
                                            sentence = sentence.sentence,
                                            clues = sentence.clues?.map { clue ->
                                                TypeWordsClue(
                                                    maxLengthAnswer = clue.answer.maxOf { it.length } + 5,
                                                    clue = clue.clue,
                                                    expectedAnswer = clue.answer,
                                                    gameLinkedTheory = clue.linkedTheory.map { theory ->
                                                        theory.toOlModel()
                                                    }
                                                )
                                            } ?: emptyList()
                                        )
                                    }
                                )
                            }
                    if (mission == null) {
                        developerAnalyticsRepository.reportGameFrameNotFound(
                            PracticeGameKind.TYPE_WORDS.code(),
                            frame.frameId
                        )
                        null
                    } else {
                        mission
                    }
                }

                PracticeGameKind.INSERT_WORDS -> {
                    val mission =
                        practiceModel.insertWordsGamesData.find { mission -> mission.id == frame.frameId }
                    // Lookup and conversion are separate here, so a missing entry and an
                    // incomplete entry are reported with different events.
                    if (mission == null) {
                        developerAnalyticsRepository.reportGameFrameNotFound(
                            PracticeGameKind.INSERT_WORDS.code(),
                            frame.frameId
                        )
                        // Missing entry: reported as not found and dropped, as in the other
                        // branches.
                        null
                    } else {
                        // A sentence that has a clue without answers becomes null
                        val sentences = mission.sentences.map sentences@{ sentence ->
                            InsertWordsSentence(
                                sentence = sentence.sentence,
                                clues = sentence.clues.map { clue ->
                                    InsertWordsClue(
                                        clue = clue.clues,
                                        expectedAnswer = clue.answers ?: return@sentences null,
                                        gameLinkedTheory = clue.linkedTheory.map { theory ->
                                            theory.toOlModel()
                                        }
                                    )
                                }
                            )
                        }
                        // A single null sentence drops the whole frame. It is reported as
                        // incomplete data with the frame id, not as a missing frame. With three
                        // sentences where the second has a clue whose answers are null, no frame
                        // is produced.
                        if (sentences.contains(null)) {
                            developerAnalyticsRepository.analytics.trackEvent(
                                AnalyticsEvent.onIncompleteInsertWordsGameData,
                                AnalyticsParam.frameId to frame.frameId.toString()
                            )
                            null
                        } else {
                            // No element is null at this point, so filterNotNullTo only narrows
                            // the list to a non-null sentence type.
                            InsertWordsFrameData(
                                id = mission.id,
                                description = description,
                                task = tasks?.get(frame.frameId),
                                analyticsPracticeType = screenId,
                                sentences = sentences.filterNotNullTo(ArrayList()),
                                additionalChoices = mission.additionalChoices
                            )
                        }
                    }
                }

                // Written with ?: run instead of an explicit null check, with the same result: a
                // found entry maps each choice with its value, clue and linked theory; otherwise
                // the frame is reported and dropped.
                PracticeGameKind.MAKE_A_SENTENCE -> {
                    practiceModel.makeASentenceGamesData.find { data ->
                        data.id == frame.frameId
                    }?.let { mission ->
                        MakeASentenceFrameData(
                            id = mission.id,
                            description = description,
                            task = tasks?.get(frame.frameId),
                            analyticsPracticeType = screenId,
                            choices = mission.choices.map { data ->
                                MakeASentenceChoice(
                                    value = data.value,
                                    gameLinkedTheory = data.linkedTheory.map { theory ->
                                        theory.toOlModel()
                                    },
                                    clue = data.clue
                                )
                            },
                            additionalChoices = mission.additionalChoices
                        )
                    } ?: run {
                        developerAnalyticsRepository.reportGameFrameNotFound(
                            PracticeGameKind.MAKE_A_SENTENCE.code(),
                            frame.frameId
                        )
                        null
                    }
                }

                // Case and punctuation count by default when options are null; the entry's text is
                // passed as additionalTask next to the answers.
                PracticeGameKind.TYPE_ANSWER -> {
                    val mission =
                        practiceModel.typeAnswerGamesData.find { data -> data.id == frame.frameId }
                            ?.let { data ->
                                TypeAnswerFrameData(
                                    id = data.id,
                                    description = description,
                                    task = tasks?.get(frame.frameId),
                                    analyticsPracticeType = screenId,
                                    considerCase = data.options?.considerCase ?: true,
                                    considerPunctuation = data.options?.considerPunctuation
                                        ?: true,
                                    answers = data.answers.map { answer ->
                                        TypeAnswerData(
                                            clue = answer.clue,
                                            gameLinkedTheory = answer.linkedTheory.map { theory ->
                                                theory.toOlModel()
                                            },
                                            value = answer.value
                                        )
                                    },
                                    additionalTask = data.text
                                )
                            }
                    if (mission == null) {
                        developerAnalyticsRepository.reportGameFrameNotFound(
                            PracticeGameKind.TYPE_ANSWER.code(),
                            frame.frameId
                        )
                        null
                    } else {
                        mission
                    }
                }

                // gameData keeps each linked pair in source order, with the left and right sides
                // each converted by toDisplayModel.
                PracticeGameKind.LINK_WORDS -> {
                    practiceModel.dalleRioGamesData.find { mission ->
                        mission.id == frame.frameId
                    }?.let { mission ->
                        DalleRioFrameData(
                            id = mission.id,
                            description = description,
                            task = tasks?.get(frame.frameId),
                            analyticsPracticeType = screenId,
                            type = when (mission.type) {
                                // As with the millionaire type, there is no else branch, so the
                                // two stored link types map one-to-one and any new stored value
                                // needs a branch here.
                                LinkWordsGameTypeDb.ONLY_TEXT -> DalleRioGameType.ONLY_TEXT
                                LinkWordsGameTypeDb.SOUND_TO_TEXT -> DalleRioGameType.SOUND_TO_TEXT
                            },
                            gameData = mission.linkedWordsValues.map { data ->
                                data.left.toDisplayModel() to
                                        data.right.toDisplayModel()
                            }
                        )
                    } ?: run {
                        developerAnalyticsRepository.reportGameFrameNotFound(
                            PracticeGameKind.LINK_WORDS.code(),
                            frame.frameId
                        )
                        null
                    }
                }
            }
        }.filterNotNullTo(ArrayList<BasePracticeFrame>())
        // The result is a mutable ArrayList of the surviving frames in source order. It is empty
        // when practiceFrames was empty or every frame was dropped.
        return practiceFrames
    }

}
