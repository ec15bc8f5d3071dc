package app.quiz.filter

/**
 * Which practice frames a bundle keeps: NoFilter, AlgorithmFiltered(count) or RestrictedCount(count).
 */
interface QuizFilter
