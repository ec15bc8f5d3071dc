package quizitems

import app.scene.JaltaLorScene

/**
 * One scene item of the final quiz popup, holding the callback its click hands the scene to.
 */
class LessonItemClickHandler(val scene: JaltaLorScene, val onClick: Function1<*, *>)
