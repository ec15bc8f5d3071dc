package homeui

import scenes.Scene

/** An action the map hands home's view model (HomeActionCollector): a scene's open request or the final quiz's. */
sealed class HomeAction

/** Opens [request] through home's open-scene gate; [payload] is told whether it opened. */
class RequestAction(val request: Scene, val payload: (Boolean) -> Unit) : HomeAction()

/** Opens the final quiz [quizId] from the map, past home's check (CheckAndRequestLambda); [onResult] is told the outcome. */
class QuizAction(val quizId: Int, val onResult: (Boolean) -> Unit) : HomeAction()
