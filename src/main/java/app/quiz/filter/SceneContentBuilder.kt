/*
 * Turns a scene's database model into a SceneContent domain object, building each section (info,
 * summary, introduction, theory, welcome, practice, motivation, dialogue) through
 * DialogueFrameFactory and the theory frame mappers. Most of the logic is in the practice section.
 * There, the QuizGenerator decides one of three things: every practice is built unfiltered, one
 * audio, video or long-text practice is topped up with default practices to 15 frames, or all
 * practices share one frame budget. Each practice becomes a bundle through buildPracticeBundle or
 * a type-specific builder, which maps database rows to frames and cuts them down in
 * selectPracticeFrames according to a QuizFilter. A media builder that lacks its file path or text
 * data reports an analytics event and yields null, so that practice is dropped.
 */
package app.quiz.filter

import android.graphics.Color
import adventure.scene.model.IntroductionModelDb
import adventure.scene.model.MotivationModelDb
import adventure.scene.model.PracticeModelDb
import adventure.scene.model.WelcomeModelDb
import answers.AnswerListProvider
import answers.AudioPracticeBundle
import answers.DefaultPracticeBundle
import answers.ImagePracticeElement
import answers.LongTextSentence
import answers.LongTextSentenceItem
import answers.LongTextWordItem
import answers.TextPracticeBundle
import answers.TextPracticeElement
import answers.VideoPracticeBundle
import app.analytics.AnalyticsReporter
import app.analytics2.AnalyticsPracticeType
import app.dialogue5.DialogueFrameFactory
import app.locale.LocaleTextSource
import app.localization3.LocalizationSceneChecker
import app.navigation3.NavRouteBuilder
import app.preferences2.AppSharedPreferencesRepository
import app.shared.ui.toNorreBexFrame
import app.shared.ui.toElvaZoTheoryFrame
import app.telemetry.AnalyticsEvent
import app.telemetry.AnalyticsParam
import app.telemetry.AnalyticsTracker
import app.ui.filterSorted
import app.ui.sortedOrNull
import com.prinolix.ed.database.adventure.scenecontent.model.SceneContentModelDb
import com.prinolix.ed.domain.model.scene.SceneContent
import com.prinolix.ed.domain.model.scene.frame.BasePracticeFrame
import com.prinolix.ed.domain.model.scene.frame.DalleRioFrameData
import com.prinolix.ed.domain.model.scene.practice.AudioPracticeTask
import com.prinolix.ed.domain.model.scene.practice.LongTextPracticeTask
import com.prinolix.ed.domain.model.scene.practice.VideoPracticeTask
import dialogue2.FrameType
import dialogue2.SegmentType
import gamemode.GameModeFrameFilter
import gameplay.DistinctGameType
import gameplay.PracticeFrameFilter
import grouping.toDistinctGameTypes
import kotlin.reflect.KClass
import quiz.AppUtils.mapToFrames

/**
 * Holds no mutable state of its own, so calls are independent of each other; the preferences
 * repository and scene checker are read on every loadSceneContent call.
 */
class SceneContentBuilder(
    private val dialogueFrameFactory: DialogueFrameFactory,
    private val appSharedPreferencesRepository: AppSharedPreferencesRepository,
    val developerAnalyticsRepository: AnalyticsReporter,
    private val localeTextSource: LocaleTextSource,
    private val localizationSceneChecker: LocalizationSceneChecker,
) {
    /**
     * Builds every section independently from the same language id and translatability flag. A
     * section whose source is null ends up null. The introduction, motivation and welcome
     * arguments, when given, replace the ones stored in sceneContent.
     */
    suspend fun loadSceneContent(
        sceneContent: SceneContentModelDb?,
        quizGenerator: QuizGenerator,
        introduction: IntroductionModelDb? = null,
        motivation: MotivationModelDb? = null,
        welcome: WelcomeModelDb? = null,
    ): SceneContent? {
        // A missing scene yields null rather than an empty SceneContent.
        sceneContent ?: return null

        // With no stored language the id is the empty string, which is not "en", so the summary
        // and dialogue get isFirst = true.
        val currentLanguageId = appSharedPreferencesRepository.currentLanguageId ?: ""
        val sceneId = sceneContent.sceneId
        // Every frame built below receives this as isLast, so a scene the checker marks
        // unsupported produces frames with isLast = false throughout.
        val isTranslatable = !localizationSceneChecker.isUnsupportedScene(sceneId)

        return SceneContent(
            sceneId = sceneId,
            appSelectedLanguageName = localeTextSource.loadLocalizedText(),
            sceneDetails = sceneContent.info?.frame?.let {
                // The info frame is always built with isFirst = false, unlike the summary, whose
                // isFirst depends on the language.
                dialogueFrameFactory.buildDefaultFrame(it, SegmentType.NOTIFICATION, currentLanguageId, FrameType.INFO, isFirst = false, isLast = isTranslatable)
            },
            summary = sceneContent.summary?.frame?.let {
                dialogueFrameFactory.buildDefaultFrame(
                    it, SegmentType.NOTIFICATION, currentLanguageId, FrameType.SUMMARY,
                    isFirst = currentLanguageId != "en", isLast = isTranslatable,
                )
            },
            introduction = (introduction ?: sceneContent.introduction)?.frames?.sortedOrNull()?.let {
                dialogueFrameFactory.buildDefaultFrame(
                    it,
                    SegmentType.LINE, currentLanguageId, FrameType.INTRODUCTION,
                    isFirst = false, isLast = isTranslatable,
                )
            },
            theory = sceneContent.theory?.flatMap { theoryListDb ->
                theoryListDb.frames.mapNotNull {
                    // Frame type 0 maps through the word-frame data and needs the language id; any
                    // other type maps through the ordered-frame data and the theory id. mapNotNull
                    // drops frames for which either mapper returns null.
                    if (it.frameType == 0) {
                        it.toElvaZoTheoryFrame(theoryListDb.wordFramesData, currentLanguageId)
                    } else {
                        it.toNorreBexFrame(theoryListDb.orderedFrameData, theoryListDb.theoryId)
                    }
                }
            },
            welcome = (welcome ?: sceneContent.welcome)?.frames?.sortedOrNull()?.let {
                dialogueFrameFactory.buildDefaultFrame(
                    it,
                    SegmentType.LINE, currentLanguageId, FrameType.PRACTICE_INVITATION,
                    isFirst = false, isLast = isTranslatable,
                )
            },
            practice = sceneContent.practice?.let { practiceFrameDbList ->
                when (quizGenerator) {
                    // This is an equality check against the shared instance, not a type check, so
                    // only that exact object takes this branch.
                    NoFilterGenerator.instance -> {
                        // Builds every practice of a known type with all of its frames; practices
                        // of unknown type return null and are left out.
                        practiceFrameDbList.mapNotNull { buildPracticeBundle(it, sceneId, NoFilter.instance) }
                    }
                    is DefaultGenerator -> {
                        // An empty list skips the predicate entirely, and practice becomes null
                        // when no practice passes it.
                        val practice = practiceFrameDbList.takeIf { it.isNotEmpty() }
                            ?.filter(NavRouteBuilder.PRACTICE_PREDICATE)
                            ?.sortedOrNull()
                        if (practice == null) {
                            // Without a media practice, only type-0 practices are used, capped at
                            // 15 frames in total.
                            buildDefaultFrames(15, practiceFrameDbList)
                        } else {
                            val resPractice = arrayListOf<AnswerListProvider>()
                            // The chosen media practice is capped at its first 15 frames. A type
                            // outside 1 to 3, or a builder returning null for missing media,
                            // leaves only default frames to fill the quota.
                            val audioVideoPractice = when (practice.practiceInfo.practiceType) {
                                1 -> buildVideoPracticeFrame(practice, sceneId, RestrictedCount(15))
                                2 -> buildAudioPracticeFrame(practice, sceneId, RestrictedCount(15))
                                3 -> buildLongTextPracticeFrame(practice, sceneId, RestrictedCount(15))
                                else -> null
                            }
                            if (audioVideoPractice != null) {
                                resPractice.add(audioVideoPractice)
                            }
                            // The remaining budget is 15 minus the frames already taken. For
                            // example, a video bundle with 6 frames leaves 9 for the default
                            // practices; a bundle with 15 leaves 0, and buildDefaultFrames then
                            // adds nothing.
                            resPractice.addAll(buildDefaultFrames(15 - resPractice.flatMap { it.items }.size, practiceFrameDbList))
                            resPractice
                        }
                    }
                    is JaltaLorGenerator -> {
                        // Each practice is offered whatever part of quizGenerator.count is left
                        // after the frames of the bundles built so far. For count 20, a first
                        // bundle of 12 frames leaves 8 for the next. Once the budget is used up,
                        // later practices get a count of zero or less, which selectPracticeFrames
                        // turns into bundles with no frames that are still added.
                        practiceFrameDbList.fold(arrayListOf<AnswerListProvider>()) { acc, practiceFrameDb ->
                            buildPracticeBundle(practiceFrameDb, sceneId,
                                AlgorithmFiltered(quizGenerator.count - acc.fold(arrayListOf<BasePracticeFrame>()) { calcItems, practiceBundle -> calcItems.also { it.addAll(practiceBundle.items as List<BasePracticeFrame>) } }.size )
                            )?.let { acc.apply { add(it) } } ?: acc
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }?.takeIf(List<*>::isNotEmpty)
            },
            motivation = (motivation ?: sceneContent.motivation)?.frames?.sortedOrNull()?.let {
                dialogueFrameFactory.buildDefaultFrame(
                    it,
                    SegmentType.LINE, currentLanguageId, FrameType.MOTIVATION,
                    isFirst = false, isLast = isTranslatable,
                )
            },
            dialogue = sceneContent.dialogue?.let {
                // The dialogue uses buildFrames over the whole model, not buildDefaultFrame, and
                // its isFirst follows the same language rule as the summary.
                dialogueFrameFactory.buildFrames(it, currentLanguageId, isFirst = currentLanguageId != "en", isLast = isTranslatable)
            }
        )
    }

    /**
     * Only type-0 practices are considered, in list order. Each one is offered the part of count
     * not yet filled, and a practice is skipped once that remainder is zero or less. With count 15
     * and bundles of 10 and 5 frames, a third practice adds nothing.
     */
    private fun buildDefaultFrames(
        count: Int,
        practiceFrameDbList: List<PracticeModelDb>
    ) = practiceFrameDbList.filter { it.practiceInfo.practiceType == 0 }
        .fold(arrayListOf<AnswerListProvider>()) { acc, practiceFrameDb ->
            val calcItems = acc.fold(arrayListOf<BasePracticeFrame>()) { calcItems, practiceBundle -> calcItems.also { it.addAll(practiceBundle.items as List<BasePracticeFrame>) } }.size
            (count - calcItems).takeIf { countResize -> countResize > 0 }
                ?.run { acc.add(buildDefaultPracticeFrame(practiceFrameDb, AlgorithmFiltered(this))) }
            // The accumulator is returned even when nothing was added, so the result may be an
            // empty list.
            acc
        }

    /**
     * Dispatches on practiceType: 0 default, 1 video, 2 audio, 3 long text. Any other value, or a
     * media practice missing its data, yields null.
     */
    private fun buildPracticeBundle(
        practice: PracticeModelDb,
        sceneId: Int,
        quizFilter: QuizFilter
    ): AnswerListProvider? {
        return when (practice.practiceInfo.practiceType) {
            0 -> buildDefaultPracticeFrame(practice, quizFilter)
            1 -> buildVideoPracticeFrame(practice, sceneId, quizFilter)
            2 -> buildAudioPracticeFrame(practice, sceneId, quizFilter)
            3 -> buildLongTextPracticeFrame(practice, sceneId, quizFilter)
            else -> null
        }
    }

    /**
     * Default practices have no media precondition, so this never returns null; the bundle may
     * still hold no frames.
     */
    private fun buildDefaultPracticeFrame(practice: PracticeModelDb, quizFilter: QuizFilter): DefaultPracticeBundle {
        val frames = mapToFrames(practice, developerAnalyticsRepository, AnalyticsPracticeType.DEFAULT)
        val useFrames = selectPracticeFrames(frames, quizFilter)
        return DefaultPracticeBundle(useFrames)
    }

    fun buildAudioPracticeFrame(
        practice: PracticeModelDb,
        sceneId: Int, quizFilter: QuizFilter
    ): AudioPracticeBundle? {
        // The practice only qualifies when it has audio data and a file path; a missing path is
        // treated the same as missing audio data.
        val audioData = practice.practiceInfo.audioData
        val path = audioData?.filePath
        if (path != null) {
            return AudioPracticeBundle(
                selectPracticeFrames(
                    mapToFrames(practice, developerAnalyticsRepository, AnalyticsPracticeType.AUDIO),
                    quizFilter,
                ),
                AudioPracticeTask(path),
            )
        }
        // The scene id is sent as a string parameter; the practice itself is not identified in the
        // event.
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.onAudioMissingOnGenerateAudioPack,
            AnalyticsParam.sceneId to sceneId.toString(),
        )
        return null
    }

    /**
     * Requires textData to be present; the long-text task is built from it alongside the filtered
     * frames.
     */
    fun buildLongTextPracticeFrame(
        practice: PracticeModelDb,
        sceneId: Int,
        quizFilter: QuizFilter
    ): TextPracticeBundle? {
        if (practice.practiceInfo.textData != null) {
            return TextPracticeBundle(
                selectPracticeFrames(
                    mapToFrames(practice, developerAnalyticsRepository, AnalyticsPracticeType.TEXT),
                    quizFilter,
                ),
                LongTextPracticeTask(
                    longTextData = practice.practiceInfo.textData?.run {
                        // Elements follow contentOrder, not the order of the text or image lists.
                        // An entry whose type is neither 0 nor 1, or whose id matches no text or
                        // image, is dropped.
                        contentOrder.mapNotNull { order ->
                            when (order.type) {
                                // Type 0 looks up a text block by id and turns each of its
                                // sentence items into a list of styled words.
                                0 -> textData.find { it.id == order.id }?.run {
                                    TextPracticeElement(
                                        id = order.id,
                                        sentence = LongTextSentence(
                                            id = id,
                                            items = items.map { sentenceItem ->
                                                LongTextSentenceItem(
                                                    id = sentenceItem.id,
                                                    words = sentenceItem.sentenceWords.map { word ->
                                                        LongTextWordItem(
                                                            value = word.value,
                                                            color = word.color?.let { androidx.compose.ui.graphics.Color(Color.parseColor(it.replace(";", ""))) },
                                                            cursive = word.cursive == 1, bold = word.bold == 1, underline = word.underline == 1
                                                        )
                                                    }
                                                )
                                            }
                                        )
                                    )
                                }
                                // Type 1 carries the image's path and URL; both are null when the
                                // matched entry has no image.
                                1 -> imagesData.find { it.id == order.id }?.run {
                                    ImagePracticeElement(
                                        id,
                                        image?.filePath,
                                        image?.fileUrl,
                                    )
                                }
                                else -> null
                            }
                        }
                    } ?: listOf()
                )
            )
        }
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.onLongTextMissingOnGenerateLongTextPack,
            AnalyticsParam.sceneId to sceneId.toString(),
        )
        return null
    }

    /**
     * Mirrors the audio builder: a video file path is required, and otherwise an analytics event
     * is sent and null returned.
     */
    fun buildVideoPracticeFrame(
        practice: PracticeModelDb,
        sceneId: Int,
        quizFilter: QuizFilter
    ): VideoPracticeBundle? {
        val path = practice.practiceInfo.videoData?.filePath
        if (path != null) {
            return VideoPracticeBundle(
                selectPracticeFrames(
                    mapToFrames(practice, developerAnalyticsRepository, AnalyticsPracticeType.VIDEO),
                    quizFilter,
                ),
                VideoPracticeTask(path),
            )
        }
        AnalyticsTracker.trackEvent(
            AnalyticsEvent.onVideoMissingOnGenerateVideoPack,
            AnalyticsParam.sceneId to sceneId.toString(),
        )
        return null
    }


    companion object {
        /**
         * Cuts a bundle's frames down according to the filter. NoFilter keeps them all,
         * RestrictedCount keeps a prefix, and AlgorithmFiltered builds a new selection that
         * spreads picks over theories, frame classes or game modes.
         */
        private fun selectPracticeFrames(
            practiceFrameList: List<BasePracticeFrame>,
            quizFilter: QuizFilter
        ): List<BasePracticeFrame> {
            return when (quizFilter) {
                NoFilter.instance -> practiceFrameList
                is RestrictedCount -> practiceFrameList.take(quizFilter.count)
                is AlgorithmFiltered -> {
                    val mutablePracticeFrameList = practiceFrameList.toMutableList()
                    val resultList = mutableListOf<BasePracticeFrame>()
                    // The distinct runtime classes of the frames, used as the set of task types to
                    // rotate through and, in the game-mode branch, as the number of picks per
                    // pass.
                    val frameClasses = mutablePracticeFrameList.map { it::class }.distinct()

                    // A list shorter than the requested count is returned whole and unreordered. A
                    // count of zero or less skips both loops below and gives an empty list.
                    if (mutablePracticeFrameList.size < quizFilter.count)
                        return mutablePracticeFrameList

                    // Theory frames of type 0 are spread over theories and task types,
                    // all other frames over their game modes.
                    if (mutablePracticeFrameList.firstOrNull()?.theory?.firstOrNull()?.type == 0) {
                        // Frames without a theory have theoryIdOf == null, and all of them count
                        // as one theory id here.
                        val theoryIds = mutablePracticeFrameList.map(::theoryIdOf).distinct()
                        val removedFrameTheoryIdList = mutableListOf<Int?>()
                        val removedFrameTaskTypeList = mutableListOf<KClass<*>>()

                        while (resultList.size < quizFilter.count) {
                            // Ends the selection when every frame other than DalleRioFrameData is
                            // already in the result, so the result can hold fewer than count
                            // frames.
                            if (mutablePracticeFrameList.none { it !is DalleRioFrameData && !resultList.map(BasePracticeFrame::id).contains(it.id) }) break
                            // Each pass makes one pick attempt per distinct theory id.
                            for (theoryId in theoryIds) {
                                if (resultList.size >= quizFilter.count) break
                                // Once all classes but one have been used, the class exclusions
                                // are reset. With classes A, B and C, picks of A and B clear the
                                // list before the next pick, so the rotation starts over.
                                if (frameClasses.size - 1 == removedFrameTaskTypeList.size) removedFrameTaskTypeList.clear()
                                // A frame is eligible only if its theory id and class were not
                                // used since the last reset, it is not DalleRioFrameData, and its
                                // id is not already in the result. If no frame qualifies, both
                                // exclusion lists are cleared and this theory slot adds nothing.
                                if (mutablePracticeFrameList.any {
                                        !removedFrameTheoryIdList.contains(theoryIdOf(it)) && !removedFrameTaskTypeList.contains(
                                            it::class
                                        ) && it !is DalleRioFrameData && !resultList.map(BasePracticeFrame::id)
                                            .contains(it.id)
                                    }) {
                                    // In this loop the picked frame stays in the working list;
                                    // repeats are kept out by the id check against resultList,
                                    // which the filter also receives.
                                    mutablePracticeFrameList.filterSorted(
                                        PracticeFrameFilter(
                                            0,
                                            removedFrameTheoryIdList,
                                            removedFrameTaskTypeList,
                                            resultList,
                                        )
                                    ).also { removedFrameTheoryIdList.add(theoryIdOf(it)); resultList.add(it); removedFrameTaskTypeList.add(it::class) }
                                } else {
                                    removedFrameTaskTypeList.clear()
                                    removedFrameTheoryIdList.clear()
                                }

                                // When the result has exactly one frame per theory id and is still
                                // short, one extra frame chosen by FRAME_SELECTOR is appended.
                                if (resultList.size == theoryIds.size && resultList.size < quizFilter.count)
                                    resultList.add(mutablePracticeFrameList.filterSorted(NavRouteBuilder.FRAME_SELECTOR))
                            }

                            if (resultList.size < quizFilter.count) {
                                // Fills the remaining shortfall with single pick attempts, using a
                                // filter built with 1 instead of 0. Here each picked frame is also
                                // removed from the working list.
                                repeat(quizFilter.count - resultList.size) {
                                    if (frameClasses.size - 1 == removedFrameTaskTypeList.size) removedFrameTaskTypeList.clear()
                                    if (mutablePracticeFrameList.any {
                                            !removedFrameTheoryIdList.contains(theoryIdOf(it)) && !removedFrameTaskTypeList.contains(
                                                it::class
                                            ) && it !is DalleRioFrameData && !resultList.map(BasePracticeFrame::id)
                                                .contains(it.id)
                                        }) {
                                        mutablePracticeFrameList.filterSorted(
                                            PracticeFrameFilter(
                                                1,
                                                removedFrameTheoryIdList,
                                                removedFrameTaskTypeList,
                                                resultList,
                                            )
                                        ).also { removedFrameTheoryIdList.add(theoryIdOf(it)); resultList.add(it); removedFrameTaskTypeList.add(it::class); mutablePracticeFrameList.remove(it) }
                                    } else {
                                        // Clearing both lists makes the next repeat iteration
                                        // eligible for every unused frame, but this iteration adds
                                        // nothing, so the outer loop may run again.
                                        removedFrameTaskTypeList.clear()
                                        removedFrameTheoryIdList.clear()
                                    }
                                }
                            }
                        }
                    } else {
                        // The distinct game types decide when the rotation resets; the grouped
                        // copy is handed to the filter as the full catalogue of types per game.
                        val distinctGameTypes = mutablePracticeFrameList.toDistinctGameTypes().toList()
                        val mutablePracticeTypesInGameMode = mutableListOf<DistinctGameType>()
                        val initialMutablePracticeFrameList = mutablePracticeFrameList.toDistinctGameTypes().toMutableList()
                            .groupBy(DistinctGameType::gameType)
                        while (resultList.size < quizFilter.count)
                            // Each pass asks for one frame per class index. With 3 classes and a
                            // count of 5, modes 0, 1 and 2 are used, then 0 and 1, and the break
                            // stops at 5.
                            for (mode in frameClasses.indices) {
                                if (resultList.size >= quizFilter.count) break
                                // Once every distinct game type has been used, the used list is
                                // reset so all types become available again.
                                if (distinctGameTypes.size == mutablePracticeTypesInGameMode.size) mutablePracticeTypesInGameMode.clear()
                                resultList.add(mutablePracticeFrameList.filterSorted(
                                    GameModeFrameFilter(
                                        initialMutablePracticeFrameList, frameClasses,
                                        mode, mutablePracticeTypesInGameMode, resultList,
                                    )
                                ).also {
                                    // Records the picked frame's class and first task as used, and
                                    // removes the frame so it cannot be chosen again.
                                    mutablePracticeTypesInGameMode.add(DistinctGameType(it::class, it.task?.tasks?.firstOrNull()))
                                    mutablePracticeFrameList.remove(it)
                                })
                            }
                    }
                    resultList
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Only the first theory attached to a frame counts; a frame with no theories yields null.
         */
        private fun theoryIdOf(practiceFrame: BasePracticeFrame) = practiceFrame.theory?.firstOrNull()?.id
    }
}
