package app.scene.sync

import app.scene6.JaltaLorClickReference
import localization.StringTable
import app.quiz4.JaltaLor
import quizitems.LessonItemClickHandler
import app.ui5.UiCallbackFunction

/**
 * State of the quiz screen, serving as its input data
 */
class QuizState(
    /** Quiz data whose scenes become [items] */
    val quizData: JaltaLor,

    b: JaltaLorClickReference,

    c: UiCallbackFunction,

    /** Object containing functions that return localizable strings required for display */
    val localizationService: StringTable,

    /** When set, the screen is hidden after a delay and [onTimeout] is called */
    val enabled: Boolean,

    onTimeout: Function0<*>,
) {

    /** Called once the delay has passed */
    val onTimeout: Function0<*> = onTimeout

    /** One item per scene of [quizData], each holding [onAnswerSelected] */
    val items: ArrayList<LessonItemClickHandler> = ArrayList()

    /** Callback handed to every item */
    val onAnswerSelected: Function1<*, *> = b

    val onNavigate: Function1<*, *> = c

    /**
     * Initializers run in declaration order. onAnswerSelected must stay declared above this block,
     * or every item would receive a null callback. After init, items holds exactly one handler per
     * scene, in scene order, and is empty when there are no scenes.
     */
    init {
        this.items.clear()

        // one item per scene
        quizData.scenes.forEach { scene ->
            items.add(LessonItemClickHandler(scene, this.onAnswerSelected))
        }

    }

}
