package layouts

import androidx.compose.ui.platform.LocalContext
import app.compose4.CertificateTask
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel
import java.text.DateFormat
import java.util.Date
import localization.LocalizationKey

/**
 * The certificate's holder name once one is stored (the name prompt, an alert, asks for it); then
 * the season's certificate once LoadCertificateJob has found one: its level, overall score, date
 * and each evaluation's mark, the note that it is not an official one, and its download (the PDF,
 * shared).
 */
@Composable
fun CertificateScreen(viewModel: CertificateScreenViewModel) {
    val name = viewModel.userName.value
    Column(
        Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (name != null) {
            Text(name)
        }
        viewModel.certificate.value?.let { certificate ->
            val strings = viewModel.localizationService
            Text("${strings.getString(LocalizationKey.certificate_level)}: ${certificate.category} ${certificate.level}")
            Text("${strings.getString(LocalizationKey.overal_score)}: ${certificate.overallPercentage}%")
            Text(DateFormat.getDateInstance().format(Date(certificate.dateOfExamination)))
            certificate.evaluationData.forEach { Text("${it.evaluationType}: ${it.evaluationMark}") }
            Text(strings.getString(LocalizationKey.not_oxford_certificate))
            // CertificateTask kind 28: the certificate's PDF, shared through the system's chooser.
            val context = LocalContext.current
            Button(onClick = { CertificateTask(viewModel, 28, context).invoke() }) { Text(strings.getString(LocalizationKey.download)) }
        }
    }
}
