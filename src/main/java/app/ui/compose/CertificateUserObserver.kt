package app.ui.compose

import app.navigation2.ChapterScreenDestination
import app.styles.OnEndButtonClick
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel
import kotlin.coroutines.Continuation

/**
 * The certificate screen's handler of the toolbar flow: an end-button click goes back to the
 * chapter screen, as the scene, profile, shop and workbook screens' handlers do. Those also test
 * their own toolbar preset; which preset this screen's toolbar carries is not known, so no preset
 * is tested here.
 */
class CertificateUserObserver(private val model: CertificateScreenViewModel, completion: Continuation<*>? = null) :
    suspend (Any?) -> Unit {

    override suspend fun invoke(event: Any?) {
        if (event is OnEndButtonClick) {
            model.homeNavigationManager.emit(ChapterScreenDestination.INSTANCE)
        }
    }
}
