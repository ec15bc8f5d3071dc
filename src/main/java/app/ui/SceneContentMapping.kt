/*
 * Converts a downloaded scene into its database model. toSceneContentModel is the only public
 * entry point. It sends the simple frame sections (info, summary, introduction, welcome,
 * motivation) to LessonMappers.mapSection, and sends theory, practice and dialogue to private toDb
 * overloads that Kotlin picks by receiver type. These overloads call each other down to leaf
 * values and share two helpers, one for media files and one for listenable flags. Nothing is
 * cached or shared between calls, so each call builds a new object tree. Every enum lookup is an
 * entries[code] index. A code outside an enum's range throws IndexOutOfBoundsException, and that
 * stops the whole scene from being mapped.
 */
package app.ui

import adventure.scene.model.DialogueModelDb
import adventure.scene.model.InfoModelDb
import adventure.scene.model.IntroductionModelDb
import adventure.scene.model.MotivationModelDb
import adventure.scene.model.PracticeModelDb
import adventure.scene.model.SceneTheoryDb
import adventure.scene.model.SummaryModelDb
import adventure.scene.model.WelcomeModelDb
import alert.config.GameLinkedTheoryNetwork
import alert.config.GameOptionsNetwork
import app.adventure.db.DalleRioGameDb
import app.adventure.db.DalleRioGameItemDb
import app.adventure.db.DalleRioGameRowDb
import app.adventure.db.ElneTecGameDb
import app.adventure.db.ElneTecGameItemDb
import app.adventure.db.EruditeGameDb
import app.adventure.db.InsertNumbersGameDb
import app.adventure.db.InsertNumbersGameItemDb
import app.adventure.db.InsertWordsGameAnswerDb
import app.adventure.db.InsertWordsGameDb
import app.adventure.db.InsertWordsGameSentenceDb
import app.adventure.db.MakeASentenceChoiceDb
import app.adventure.db.MakeASentenceGameDb
import app.adventure.db.MillionaireChoiceItemDb
import app.adventure.db.MillionaireGameDb
import app.adventure.db.MillionaireMissionDb
import app.adventure.db.RemoveWordsChoiceDb
import app.adventure.db.RemoveWordsGameDb
import app.adventure.db.TrueFalseGameDb
import app.adventure.db.TrueFalseMissionDb
import app.adventure.db.TypeAnswerDataDb
import app.adventure.db.TypeWordsGameDb
import app.adventure.db.TypeWordsGameQuestionDb
import app.adventure.db.TypeWordsGameSentenceClueDb
import app.adventure.db.TypeWordsGameSentenceDb
import app.db.theory.ContentOrderDb
import app.db.theory.TheoryFrameDb
import app.db.theory.TheoryFrameWordDataDb
import app.db.theory.TheoryOrderedFrameDataDb
import app.db.theory2.TheoryExampleDb
import app.db.theory2.TheoryImageDb
import app.db.theory2.TheorySentenceDb
import app.db.theory2.TheorySentenceItemDb
import app.db.theory2.TheoryTableDb
import app.db.theory2.TheoryWordItemDb
import app.dialogue.frame.ChoiceModelNetwork
import app.dialogue.frame.DialogueChoiceFrameDataNetwork
import app.dialogue.frame.DialogueDefaultFrameDataNetwork
import app.dialogue.frame.DialogueFrameCharacterNetwork
import app.dialogue.frame.DialogueFrameNetwork
import app.dialogue.frame.RiveFileNetwork
import app.dialogue3.ChoiceModelDb
import app.dialogue3.DialogueChoiceFrameDataDb
import app.dialogue3.DialogueDefaultFrameDataDb
import app.dialogue3.DialogueFrameCharacterDb
import app.dialogue3.DialogueFrameDb
import app.dialogue3.RiveFileDb
import app.mediafile.MediaFileModelDb
import app.model2.DialogueModelNetwork
import app.model2.InfoModelNetwork
import app.model2.IntroductionModelNetwork
import app.model2.MotivationModelNetwork
import app.model2.SummaryModelNetwork
import app.model2.WelcomeModelNetwork
import app.network.task.AudioTaskDataNetwork
import app.network.task.ImageTaskDataNetwork
import app.network.task.TaskBundleNetwork
import app.network.task.TaskDataNetwork
import app.network.task.TaskNetwork
import app.network.task.TextTaskDataNetwork
import app.practice2.PracticeFrameNetwork
import app.quiz.model.PracticeModelNetwork
import app.serial.PracticeInfoDb
import app.taskdata.AudioTaskDataDb
import app.taskdata.ImageTaskDataDb
import app.taskdata.TaskBundleDb
import app.taskdata.TaskDataDb
import app.taskdata.TaskDb
import app.taskdata.TextTaskDataDb
import app.textdata.LongTextDataNetwork
import app.textdata.LongTextSentenceItemNetwork
import app.textdata.LongTextSentenceNetwork
import app.textdata.LongTextWordItemNetwork
import app.textdata.TextDataContentOrderNetwork
import app.textdata.TextDataImagesNetwork
import app.theory.network.TheorySentenceItemNetwork
import app.theory.network.TheorySentenceNetwork
import app.theory.network.TheoryWordItemNetwork
import belritec.LongTextDataDb
import belritec.LongTextSentenceDb
import belritec.LongTextSentenceItemDb
import belritec.LongTextWordItemDb
import belritec.TextDataContentOrderDb
import belritec.TextDataImagesDb
import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentModelDb
import game.description.GameDescriptionNetwork
import game.network.DalleRioGameItemNetwork
import game.network.DalleRioGameNetwork
import game.network.DalleRioGameRowNetwork
import game.network.ElneTecGameItemNetwork
import game.network.ElneTecGameNetwork
import game.network.EruditeGameNetwork
import game.network.InsertNumbersGameItemNetwork
import game.network.InsertNumbersGameNetwork
import game.network.InsertWordsGameAnswerNetwork
import game.network.InsertWordsGameNetwork
import game.network.InsertWordsGameSentenceNetwork
import game.network.MakeASentenceChoiceNetwork
import game.network.MakeASentenceGameNetwork
import game.network.MillionaireChoiceItemNetwork
import game.network.MillionaireGameNetwork
import game.network.MillionaireMissionNetwork
import game.network.RemoveWordsChoiceNetwork
import game.network.RemoveWordsGameNetwork
import game.network.TrueFalseGameNetwork
import game.network.TrueFalseMissionNetwork
import game.network.TypeAnswerGameNetwork
import game.network.TypeWordsGameNetwork
import game.network.TypeWordsGameSentenceClueNetwork
import game.network.TypeWordsGameSentenceNetwork
import gamedb.GameLinkedTheoryDb
import gamedb.GameOptionsDb
import gamedescription.GameDescriptionDb
import network.media.MediaFileModelNetwork
import practice.network.PracticeInfoNetwork
import practice2.PracticeFrameDb
import theory.TheoryFrameNetwork
import theory.TheoryFrameWordDataNetwork
import theory.TheoryOrderedFrameDataNetwork
import theory.network.TheoryModelNetwork
import adventure.scene.model.TheoryTypeDb
import app.adventure.db.DalleRioGameTypeDb
import app.adventure.db.MillionaireGameType
import app.db.theory.ContentOrderTypeDb
import app.db.theory2.ListenableDb
import app.scene.network.SceneContentNetwork
import app.theory.network.TheoryExampleNetwork
import app.theory.network.TheoryImageNetwork
import app.theory.network.TheoryTableNetwork
import app.ui.util.LessonMappers
import practiceframe.PracticeGameKind
import theory.ContentOrder
import util.ProgressIndicator

/*
 * A downloaded scene as it is stored: every section mapped to its database model. Number codes the
 * server sends for a kind (theory type, game kind, layout, listenable flag) are the ordinals of the
 * stored enums (as PracticeGameKind.code() reads them back); flags sent as 1 are true. Lists the
 * server may leave out are stored empty where the stored model has no null.
 */

/**
 * [version] is the scene's content version; [shouldUpdate] marks content stored although some of
 * its media files failed to download.
 */
fun SceneContentNetwork.toSceneContentModel(version: Int, shouldUpdate: Boolean): SceneContentModelDb =
    SceneContentModelDb(
        sceneId = id,
        info = info?.let { InfoModelDb(LessonMappers.mapSection(it.frame)) },
        summary = summary?.let { SummaryModelDb(LessonMappers.mapSection(it.frame)) },
        introduction = introduction?.let { IntroductionModelDb(it.frames.map(LessonMappers::mapSection)) },
        theory = theory?.map { it.toTheoryDb() },
        welcome = welcome?.let { WelcomeModelDb(it.frames.map(LessonMappers::mapSection)) },
        practice = practice.map { it.toPracticeDb() },
        motivation = motivation?.let { MotivationModelDb(it.frames.map(LessonMappers::mapSection)) },
        dialogue = dialogue?.toDialogueDb(),
        sceneContentVersion = version,
        shouldUpdateContent = shouldUpdate,
    )

/**
 * Every media field mapped in this file goes through this call, so any change to how a media file
 * is stored belongs in ProgressIndicator.toDbValue.
 */
private fun MediaFileModelNetwork.toDb(): MediaFileModelDb = ProgressIndicator.toDbValue(this)

/**
 * Only exactly 1 counts as listenable. A null, 0, 2 or any other value gives NOT_LISTENABLE.
 * Nullable Int is the receiver so that absent flags can be passed straight in.
 */
private fun Int?.toListenable(): ListenableDb = if (this == 1) ListenableDb.LISTENABLE else ListenableDb.NOT_LISTENABLE

// ---- dialogue ----

private fun DialogueModelNetwork.toDialogueDb(): DialogueModelDb = DialogueModelDb(
    firstFrameId,
    frames.map { DialogueFrameDb(it.id, it.contentType) },
    defaultFramesData.map(LessonMappers::mapSection),
    choiceFrameData.map { it.toDb() },
)

/**
 * A missing background is stored as null. Characters and choices keep the server's order because
 * map preserves order. Each choice keeps nextId, text and englishText exactly as sent.
 */
private fun DialogueChoiceFrameDataNetwork.toDb(): DialogueChoiceFrameDataDb = DialogueChoiceFrameDataDb(
    id = id,
    backgroundImage = background?.toDb(),
    // A character without an active flag is stored as 0 (not active), as LessonMappers does.
    characters = characters.map { DialogueFrameCharacterDb(it.id, it.position, it.active ?: 0, it.emotionId) },
    choices = choices.map { ChoiceModelDb(it.nextId, it.text, it.englishText) },
)

// ---- theory ----

private fun TheoryModelNetwork.toTheoryDb(): SceneTheoryDb = SceneTheoryDb(
    theoryId = theoryId,
    theoryType = TheoryTypeDb.entries[type],
    theoryTitle = theoryTitle,
    tags = tags,
    // A stored frame keeps the id of its content (the mappers look its data up by the frame id).
    frames = frames.map { TheoryFrameDb(it.dataId, it.type) },
    wordFramesData = frameWordsData.map { it.toDb() },
    orderedFrameData = frameOrderedData.map { it.toDb() },
)

/**
 * The image, example and the two audio files are each optional, and a null one stays null. The
 * example item goes through the toDb overload for its own type.
 */
private fun TheoryFrameWordDataNetwork.toDb(): TheoryFrameWordDataDb = TheoryFrameWordDataDb(
    id = id,
    imageFile = imageUrl?.toDb(),
    text = text,
    translatedText = translatedText,
    transcription = transcription,
    exampleItem = exampleItem?.toDb(),
    // Downloaded words are the scene's own, not the player's personal words.
    isPersonal = false,
    wordAudioFile = audioUrl?.toDb(),
    wordSpellingFile = spellingAudioUrl?.toDb(),
)

/**
 * A null items list becomes empty, and null entries are dropped. For example, [null, A] stores one
 * item A. A missing cursive, bold or underline becomes 0. Listenable is converted per word and per
 * item. Each word list is made mutable for the stored model.
 */
private fun TheorySentenceNetwork.toDb(): TheorySentenceDb = TheorySentenceDb(
    id,
    items.orEmpty().filterNotNull().map { item ->
        TheorySentenceItemDb(
            item.id,
            item.sentenceWords.map { word ->
                TheoryWordItemDb(
                    value = word.value,
                    color = word.color,
                    cursive = word.cursive ?: 0,
                    bold = word.bold ?: 0,
                    listenable = word.listenable.toListenable(),
                    underline = word.underline ?: 0,
                )
            }.toMutableList(),
            item.listenable.toListenable(),
        )
    },
)

/**
 * contentOrder must be present, but icons, sentences, tables and examples may be missing and are
 * stored empty. Each content order entry is mapped on its own, so nothing checks that its dataId
 * matches an entry in these lists.
 */
private fun TheoryOrderedFrameDataNetwork.toDb(): TheoryOrderedFrameDataDb = TheoryOrderedFrameDataDb(
    id = id,
    title = title,
    contentOrder = contentOrder.map { it.toDb() },
    icons = icons.orEmpty().map { it.toDb() },
    sentences = sentences.orEmpty().map { it.toDb() },
    tables = tables.orEmpty().map { it.toDb() },
    type = TheoryTypeDb.entries[type],
    examples = examples.orEmpty().map { it.toDb() },
)

/**
 * The type code indexes ContentOrderTypeDb by ordinal. For example, type 2 gives the third entry.
 */
private fun ContentOrder.toDb(): ContentOrderDb = ContentOrderDb(ContentOrderTypeDb.entries[type], dataId)

/**
 * imageUrl is non-null here and is always converted, unlike the optional word image above.
 */
private fun TheoryImageNetwork.toDb(): TheoryImageDb = TheoryImageDb(id, imageUrl.toDb())

/**
 * Every cell goes through its own toDb overload. Row and column order is kept, so a table of 2
 * rows of 3 cells is stored as 2 mutable rows of 3.
 */
private fun TheoryTableNetwork.toDb(): TheoryTableDb = TheoryTableDb(id, items.map { row -> row.map { it.toDb() }.toMutableList() })

/**
 * Each example goes through its own toDb overload, in the order sent.
 */
private fun TheoryExampleNetwork.toDb(): TheoryExampleDb = TheoryExampleDb(id, examples.map { it.toDb() })

// ---- practice ----

private fun PracticeModelNetwork.toPracticeDb(): PracticeModelDb = PracticeModelDb(
    practiceInfo = practiceInfoNetwork.toDb(),
    practiceFrames = practiceFrames.orEmpty().map { PracticeFrameDb(it.frameId, PracticeGameKind.entries[it.type], it.descriptionId) },
    descriptions = descriptions.orEmpty().map { GameDescriptionDb(it.id, it.data) },
    tasks = tasks.toDb(),
    eruditeGamesData = eruditeGamesData.orEmpty().map { EruditeGameDb(it.id, it.linkedTheory.toDb(), it.mission, it.answer) },
    millionaireGamesData = millionaireGamesData.orEmpty().map { it.toDb() },
    dalleRioGamesData = dalleRioGamesData.orEmpty().map { it.toDb() },
    typeAnswerGamesData = typeAnswerGamesData.orEmpty().map { it.toDb() },
    makeASentenceGamesData = makeASentenceGamesData.orEmpty().map { it.toDb() },
    insertWordsGamesData = insertWordsGamesData.orEmpty().map { it.toDb() },
    typeWordGamesData = typeWordGamesData.orEmpty().map { it.toDb() },
    insertSymbolGamesData = insertSymbolGamesData.orEmpty().map { it.toDb() },
    insertNumbersGamesData = insertNumberGamesData.orEmpty().map { it.toDb() },
    trueFalseGamesData = trueFalseGamesData.orEmpty().map { it.toDb() },
    removeWordsGamesData = removeWordsGamesData.orEmpty().map { it.toDb() },
)

/**
 * practiceType is copied as the raw value, not mapped to an enum. The video, audio and text parts
 * are each optional and stay null when absent.
 */
private fun PracticeInfoNetwork.toDb(): PracticeInfoDb = PracticeInfoDb(
    practiceType = practiceType,
    videoData = videoData?.toDb(),
    audioData = audioDataNetwork?.toDb(),
    textData = textDataNetwork?.toDb(),
)

/**
 * No list here has a default, so contentOrder, imagesData, textData, items and sentenceWords must
 * all be sent. Cursive, bold and underline are copied unchanged, unlike the theory sentence
 * mapper, which turns null into 0. Only listenable is converted.
 */
private fun LongTextDataNetwork.toDb(): LongTextDataDb = LongTextDataDb(
    contentOrder = contentOrder.map { TextDataContentOrderDb(it.orderId, it.type) },
    imagesData = imagesData.map { TextDataImagesDb(it.id, it.imageUrl.toDb()) },
    textData = textData.map { sentence ->
        LongTextSentenceDb(
            sentence.id,
            sentence.items.map { item ->
                LongTextSentenceItemDb(
                    item.id,
                    item.sentenceWords.map { word ->
                        LongTextWordItemDb(
                            value = word.value,
                            color = word.color,
                            cursive = word.cursive,
                            bold = word.bold,
                            listenable = word.listenable.toListenable(),
                            underline = word.underline,
                        )
                    },
                    item.listenable.toListenable(),
                )
            },
        )
    },
)

/**
 * tasksBundle must be present, while the text, image and audio task lists default to empty. An
 * image task requires its image, but an audio task's audio file may be null. Task types are copied
 * as raw values.
 */
private fun TaskDataNetwork.toDb(): TaskDataDb = TaskDataDb(
    tasksBundle = tasksBundle.map { bundle -> TaskBundleDb(bundle.id, bundle.data.map { TaskDb(it.id, it.type) }) },
    textTasks = textTasksData.orEmpty().map { TextTaskDataDb(it.id, it.data) },
    imageTasks = imageTasksData.orEmpty().map { ImageTaskDataDb(it.id, it.imageUrl.toDb()) },
    audioTasks = audioTasksData.orEmpty().map { AudioTaskDataDb(it.id, it.text, it.drararoType, it.audioUrl?.toDb()) },
)

/**
 * id, type and title are copied as sent, and type is kept as a raw value. Almost every game mapper
 * below calls this for its linked theory. The receiver is non-null, so each of those lists must be
 * sent.
 */
private fun List<GameLinkedTheoryNetwork>.toDb(): List<GameLinkedTheoryDb> = map { GameLinkedTheoryDb(it.id, it.type, it.title) }

/**
 * Both option values are copied as sent. The type answer mapper puts GameOptionsDb(null, null) in
 * place of a missing options object.
 */
private fun GameOptionsNetwork.toDb(): GameOptionsDb = GameOptionsDb(considerCase, considerPunctuation)

/**
 * The type code indexes MillionaireGameType. correctIndex is copied without being checked against
 * the number of choices. A missing mission stays null rather than becoming empty.
 */
private fun MillionaireGameNetwork.toDb(): MillionaireGameDb = MillionaireGameDb(
    id = id,
    type = MillionaireGameType.entries[type],
    correctIndex = correctIndex,
    choices = choices.map { MillionaireChoiceItemDb(it.text, it.linkedTheory.toDb()) },
    mission = mission?.map { MillionaireMissionDb(it.sentence, it.clue) },
)

/**
 * Each row keeps the left item and the right item, and each item has its own text and linked
 * theory. The row order is kept.
 */
private fun DalleRioGameNetwork.toDb(): DalleRioGameDb = DalleRioGameDb(
    id = id,
    type = DalleRioGameTypeDb.entries[type],
    linkedWordsValues = linkedWordsValues.map { row ->
        DalleRioGameRowDb(
            DalleRioGameItemDb(row.left.text, row.left.linkedTheory.toDb()),
            DalleRioGameItemDb(row.right.text, row.right.linkedTheory.toDb()),
        )
    },
)

// The server sends one accepted answer list and the mission text; no options means the defaults
// (case and punctuation considered, as the frames read a null option).
private fun TypeAnswerGameNetwork.toDb(): TypeWordsGameQuestionDb = TypeWordsGameQuestionDb(
    id = id,
    answers = listOf(TypeAnswerDataDb(emptyList(), answer, null)),
    text = mission.orEmpty(),
    options = options?.toDb() ?: GameOptionsDb(null, null),
)

/**
 * choices must be sent. additionalChoices defaults to empty when it is missing.
 */
private fun MakeASentenceGameNetwork.toDb(): MakeASentenceGameDb = MakeASentenceGameDb(
    id = id,
    choices = choices.map { MakeASentenceChoiceDb(it.linkedTheory.toDb(), it.value, it.clue) },
    additionalChoices = additionalChoices.orEmpty(),
)

/**
 * sentences must be sent. Missing clues for a sentence and missing additionalChoices both become
 * empty lists.
 */
private fun InsertWordsGameNetwork.toDb(): InsertWordsGameDb = InsertWordsGameDb(
    id = id,
    sentences = sentences.map { sentence ->
        InsertWordsGameSentenceDb(
            sentence.sentence,
            sentence.clues.orEmpty().map { InsertWordsGameAnswerDb(it.linkedTheory.toDb(), it.clues, it.answer) },
        )
    },
    additionalChoices = additionalChoices.orEmpty(),
)

/**
 * Unlike insert words, missing clues stay null. Unlike type answer, missing options stay null
 * instead of being replaced with default options.
 */
private fun TypeWordsGameNetwork.toDb(): TypeWordsGameDb = TypeWordsGameDb(
    id = id,
    sentences = sentences.map { sentence ->
        TypeWordsGameSentenceDb(
            sentence.sentence,
            sentence.clues?.map { TypeWordsGameSentenceClueDb(it.linkedTheory.toDb(), it.clue, it.answer) },
        )
    },
    options = options?.toDb(),
)

/**
 * Only a value of exactly 1 becomes true. For example, 0 or 2 becomes false. The sentence and
 * linked theory are copied for each item.
 */
private fun ElneTecGameNetwork.toDb(): ElneTecGameDb = ElneTecGameDb(
    id = id,
    mission = mission.map { ElneTecGameItemDb(it.sentence, it.value == 1, it.linkedTheory.toDb()) },
)

/**
 * The value is copied as a number, unlike the insert symbols mapper, which turns it into a true or
 * false flag.
 */
private fun InsertNumbersGameNetwork.toDb(): InsertNumbersGameDb = InsertNumbersGameDb(
    id = id,
    mission = mission.map { InsertNumbersGameItemDb(it.sentence, it.value, it.linkedTheory.toDb()) },
)

/**
 * choices, correctIndex and answer are copied unchanged. A single linked theory list covers the
 * whole game, and the mission is stored as its value and its clue.
 */
private fun TrueFalseGameNetwork.toDb(): TrueFalseGameDb = TrueFalseGameDb(
    id = id,
    correctIndex = correctIndex,
    choices = choices,
    linkedTheory = linkedTheory.toDb(),
    mission = TrueFalseMissionDb(mission.value, mission.clue),
    answer = answer,
)

/**
 * Each choice keeps both its displayed value and its value. additionalChoices is copied as sent,
 * with no empty default, unlike make a sentence and insert words.
 */
private fun RemoveWordsGameNetwork.toDb(): RemoveWordsGameDb = RemoveWordsGameDb(
    id = id,
    choices = choices.map { RemoveWordsChoiceDb(it.displayedValue, it.value, it.linkedTheory.toDb()) },
    additionalChoices = additionalChoices,
)
