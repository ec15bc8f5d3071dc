package actions

import app.ui5.UiCallbackFunction
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel

/**
 * The change-name alert's action on the certificate screen (kind 5): a blank name is flagged as an
 * error; any other name goes to UiCallbackFunction's kind 5, which stores it
 * under USER_NAME, where the screen reads it, and shows it.
 */
class ViewModelAction(
    private val viewModel: CertificateScreenViewModel,
    private val kind: Int
) : (String) -> Unit {
    override fun invoke(name: String) {
        if (name.isBlank()) {
            viewModel.nameError.value = true
            return
        }
        viewModel.nameError.value = false
        UiCallbackFunction(viewModel, kind).invoke(name)
    }
}
