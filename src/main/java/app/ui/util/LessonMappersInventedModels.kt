/*
 * Turns lesson, page, quiz and section DTOs into model objects, each mapper building its result in
 * one pass from a single DTO. mapBundle, mapSectionList, mapListOfItems and mapItemsResponse all
 * run their sections through mapSection, so a change there shows in every page and list. Nullable
 * DTO parts become null, except item counts, quiz answers and lesson type flags, which fall back
 * to 0, an empty list and false.
 */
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

/**
 * Moved verbatim out of LessonMappers: lesson, page, quiz and section mappers written against DTO/model
 * packages the app does not have (contentapi, contentmodel, lessonapi, lessonmodel, pageapi, pagemodel, ...).
 * Nothing of the app calls them; stays out of the build.
 */
object LessonMappersInventedModels {

    /**
     * progress is null when the DTO has none, and segments is passed into the model as given.
     */
    fun toLessonModel(last: LessonDto, segments: ArrayList<Any>): LessonModel {
        val progressDto = last.progress
        val progress = if (progressDto != null) {
            val steps = progressDto.steps.map { step -> LessonStep(step.id, step.count) }
            LessonProgress(progressDto.id, progressDto.count, steps)
        } else {
            null
        }
        return LessonModel(last.position, last.id, Converters.toStatus(last.status), progress, segments)
    }

    /**
     * Each flag is true only when the DTO's types list holds that type's id, so a null list gives
     * all three false. For example, types holding only PRACTICE.id give true, false, false. stream
     * is copied unchanged.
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

    /**
     * The section, footer and icon images go through ImageMappers.toImage only when present.
     */
    fun mapSection(it: SectionDto): Section {
        val image = it.image?.let { dto -> ImageMappers.toImage(dto) }
        // A missing item count becomes 0, while order and kind are copied as they are.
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
            // Group items follow the same rule as section items: a missing count becomes 0.
            val items = group.items.map { item -> Item(item.id, item.order, item.count ?: 0, item.kind) }
            val links = group.links.map { link -> Link(link.id, link.title, link.url) }
            Group(group.id, image, items, links)
        }
        return Page(it.id, tabs, sections, groups)
    }

    /**
     * segment is stored on the quiz unchanged. A question with no exercise keeps null, and a null
     * answer list becomes empty.
     */
    fun mapQuiz(quiz: QuizDto, segment: Int): Quiz {
        val questions = quiz.questions.map { question ->
            Question(question.id, question.answered, question.exercise?.let { Converters.toExercise(it) })
        }
        val answers = quiz.answers?.map { answer -> Answer(answer.id, answer.count, answer.correct) }
        return Quiz(segment, questions, answers ?: emptyList())
    }

    /**
     * This and the two mappers below only wrap a list of sections, each mapped through mapSection
     * in the same order.
     */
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
