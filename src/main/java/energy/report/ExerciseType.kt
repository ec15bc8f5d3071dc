package energy.report

/** Arcade exercises whose result is reported to the energy service. */
enum class ExerciseType {
    FIND_WORD
}
