package app.progress.model

import kotlinx.serialization.Serializable

/**
 * The stored status of a quiz chapter or final quiz; value is the number kept in the status
 * column (0 not yet graded, 1 to 3 the grade reached).
 */
@Serializable
enum class JaltaLorStatus(val value: Int) {
    UNCOMPLETED(0),
    UNSATISFACTORILY(1),
    SATISFACTORILY(2),
    EXCELLENT(3),
}
