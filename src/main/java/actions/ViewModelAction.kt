package actions

import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel

/**
 * The change-name alert's action on the certificate screen (kind 5): a blank name is flagged as an
 * error; any other name is stored under USER_NAME, where the screen reads it, and shown.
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
        viewModel.iterator.repository.appPreferences.editPreferences { it.putString("USER_NAME", name) }
        viewModel.nameError.value = false
        viewModel.userName.value = name
    }
}
