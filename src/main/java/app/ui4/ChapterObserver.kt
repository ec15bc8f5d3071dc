package app.ui4

import app.navigation2.ChapterScreenDestination
import app.styles.OnEndButtonClick
import com.prinolix.ed.home.background.adventure.scroll.chapter.ChapterInfoViewModel
import kotlin.coroutines.Continuation

/**
 * The chapter info screen's handler of the toolbar flow: an end-button click goes back to the
 * chapter screen, as the scene, profile, shop and workbook screens' handlers do. Those also test
 * their own toolbar preset; which preset this screen's toolbar carries is not known, so no preset
 * is tested here.
 */
class ChapterObserver(private val model: ChapterInfoViewModel, completion: Continuation<*>? = null) :
    suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        if (event is OnEndButtonClick) {
            model.homeNavigationManager.emit(ChapterScreenDestination.INSTANCE)
        }
    }
}
