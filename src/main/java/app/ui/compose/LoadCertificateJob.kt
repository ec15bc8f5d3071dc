package app.ui.compose

import app.scene.state2.CompletedCertificate
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the certificate of one season: the certificate data a completed season carries in its
 * completion status. A season that is missing or not completed leaves the certificate empty.
 */
class LoadCertificateJob(
    private val viewModel: CertificateScreenViewModel,
    private val seasonId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val season = viewModel.sharedPrefsProvider.currentSeasons().firstOrNull { it.id == seasonId }
        viewModel.certificate.value = (season?.completionStatus?.value as? CompletedCertificate)?.certificateData
    }
}
