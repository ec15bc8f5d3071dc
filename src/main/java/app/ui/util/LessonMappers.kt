package app.ui.util

import contentapi.GroupDto
import contentapi.SectionDto
import contentmodel.Footer
import contentmodel.Group
import contentmodel.Item
import contentmodel.Link
import contentmodel.Section
import contentmodel.Tab
import imagemapping.ImageMappers
import lessonapi.LessonDto
import lessonapi.LessonTypesDto
import lessonapi.QuizDto
import lessonmodel.Answer
import lessonmodel.LessonModel
import lessonmodel.LessonProgress
import lessonmodel.LessonStep
import lessonmodel.LessonTypes
import lessonmodel.Question
import lessonmodel.Quiz
import lessonstate.LessonType
import mapping.Converters
import pageapi.PageDto
import pageapi.RecommendedSectionsDto
import pageapi.SavedSectionsDto
import pageapi.SectionListDto
import pagemodel.Page
import pagemodel.RecommendedSections
import pagemodel.SavedSections
import pagemodel.SectionList
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Maps the lesson, page and section network models to the app models.
 */
object LessonMappers {

    /**
     * Walks the segment chain from start and returns the first segment reached once the loop
     * condition fails. It can also return closedSentinel, so the return type is Any and callers
     * must compare against closedSentinel before casting. The chain is only ever extended at a
     * null next link. Several threads may call this at once on the same chain.
     */
    fun findOrCreateSegment(
        start: m40.x_2,
        id: Long,
        createNewSegment: (Long, m40.x_2) -> m40.x_2,
    ): Any {
        @Suppress("UNCHECKED_CAST")
        val nextUpdater = m40.d_2.s as AtomicReferenceFieldUpdater<Any, Any?>
        var current = start
        while (current.H < id || current.c()) {
            val next = nextUpdater.get(current)
            // A closed chain ends in closedSentinel instead of null. Nothing is created past it,
            // and the sentinel itself is returned.
            if (next === closedSentinel) {
                return closedSentinel
            }
            var nextSegment = next as m40.x_2?
            if (nextSegment == null) {
                // The candidate gets H one past current. It is only a candidate until the
                // compare-and-set below links it; if another thread links first, this object is
                // dropped.
                nextSegment = createNewSegment(current.H + 1L, current)
                var linked: Boolean
                while (true) {
                    // Links the candidate only while the next field is still null. The inner loop
                    // exits as soon as the field reads non-null, so it never overwrites a segment
                    // or sentinel linked by another thread.
                    if (nextUpdater.compareAndSet(current, null, nextSegment)) {
                        linked = true
                        break
                    }
                    if (nextUpdater.get(current) != null) {
                        linked = false
                        break
                    }
                }
                // Lost the race. The loop repeats from the same current and re-reads next, which
                // now holds the other thread's segment or the sentinel.
                if (!linked) {
                    continue
                }
                if (current.c()) {
                    current.d()
                }
            }
            current = nextSegment
        }
        return current
    }

    fun toLessonModel(last: LessonDto, segments: ArrayList<Any>): LessonModel {
        val progressDto = last.progress
        // A lesson without progress maps to null progress, not to an empty one.
        val progress = if (progressDto != null) {
            val steps = progressDto.steps.map { step -> LessonStep(step.id, step.count) }
            LessonProgress(progressDto.id, progressDto.count, steps)
        } else {
            null
        }
        return LessonModel(last.position, last.id, Converters.toStatus(last.status), progress, segments)
    }

    /**
     * A missing types list turns every flag off, the same as a list that names no types.
     */
    fun toPracticeFilter(response: LessonTypesDto, stream: Int): LessonTypes {
        val types = response.types
        return LessonTypes(
            stream,
            types?.contains(LessonType.PRACTICE.id) ?: false,
            types?.contains(LessonType.DIALOGUE.id) ?: false,
            types?.contains(LessonType.THEORY.id) ?: false,
        )
    }

    fun mapSection(it: SectionDto): Section {
        val image = it.image?.let { dto -> ImageMappers.toImage(dto) }
        // A missing count becomes 0.
        val items = it.items.map { item -> Item(item.id, item.order, item.count ?: 0, item.kind) }
        val footerDto = it.footer
        val footer = if (footerDto != null) {
            Footer(footerDto.image?.let { dto -> ImageMappers.toImage(dto) }, footerDto.text)
        } else {
            null
        }
        val icon = it.icon?.let { dto -> ImageMappers.toImage(dto) }
        return Section(it.id, it.parentId, it.title, image, items, it.description, footer, icon)
    }

    fun mapBundle(it: PageDto): Page {
        val tabs = it.tabs.map { tab -> Tab(tab.id, tab.count) }
        val sections = it.sections.map { section -> mapSection(section) }
        val groups = it.groups.map { group: GroupDto ->
            val image = group.image?.let { dto -> ImageMappers.toImage(dto) }
            val items = group.items.map { item -> Item(item.id, item.order, item.count ?: 0, item.kind) }
            val links = group.links.map { link -> Link(link.id, link.title, link.url) }
            Group(group.id, image, items, links)
        }
        return Page(it.id, tabs, sections, groups)
    }

    fun mapQuiz(quiz: QuizDto, segment: Int): Quiz {
        val questions = quiz.questions.map { question ->
            Question(question.id, question.answered, question.exercise?.let { Converters.toExercise(it) })
        }
        // Null answers map to an empty list; a question without an exercise keeps null.
        val answers = quiz.answers?.map { answer -> Answer(answer.id, answer.count, answer.correct) }
        return Quiz(segment, questions, answers ?: emptyList())
    }

    fun mapSectionList(it: SectionListDto): SectionList {
        return SectionList(it.sections.map { section -> mapSection(section) })
    }

    fun mapListOfItems(result: SavedSectionsDto): SavedSections {
        return SavedSections(result.sections.map { section -> mapSection(section) })
    }

    fun mapItemsResponse(recommendation: RecommendedSectionsDto): RecommendedSections {
        return RecommendedSections(recommendation.sections.map { section -> mapSection(section) })
    }
}
