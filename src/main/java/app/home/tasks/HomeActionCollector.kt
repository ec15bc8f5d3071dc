package app.home.tasks

import androidx.lifecycle.viewModelScope
import com.prinolix.ed.home.HomeScreenViewModel
import homeui.HomeAction
import homeui.QuizAction
import homeui.RequestAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import app.premium.VipPrivilegeStatus
import app.tutorial.QuizMode
import kotlinx.coroutines.CoroutineScope

class HomeActionCollector(
    private val model: HomeScreenViewModel,
) : FlowCollector<HomeAction> {

    override suspend fun emit(action: HomeAction) {
        when (action) {
            is RequestAction ->
                model.openScene(action.request, action.payload)

            is QuizAction -> {
                val quizId = action.quizId
                val onResult = action.onResult
                // The callback gets true before the completion task starts, and the same callback
                // is passed into that task.
                onResult(true)

                // The final quiz popup is shown only in premium state. The completion task is
                // launched either way. The popup is the tutorial's final-quiz pop-up step (QuizMode), the one
                // home draws.
                if (model.privilegeUserStatus is VipPrivilegeStatus) {
                    model.screenTracker.complete(
                        QuizMode.FINAL_QUIZ_POP_UP
                    )
                }
                model.viewModelScope.launch(block = CheckAndRequestLambda(model, quizId, onResult, null) as suspend CoroutineScope.() -> Unit)
            }

            else -> {}
        }
    }
}
