/*
 * Keeps the user's star pick as Compose state and passes it to the repository's positive or
 * negative callback.
 */
package app.animation2

import alert2.RateAlert
import androidx.compose.runtime.mutableStateOf
import presenter.BasePresenter

class RateAppViewModel constructor(val repository: RateAlert) :
    BasePresenter(repository) {

    val starRating = mutableStateOf(0)

    fun rateAppButtonClick() {
        // Zero means no star has been chosen yet, so confirming does nothing.
        if (starRating.value > 0) {
            repository.positiveAction?.invoke(starRating.value)
        }
    }

    fun cancelButtonClick() {
        repository.negativeAction?.invoke()
    }

    fun selectStar(index: Int) {
        starRating.value = index
    }
}
