package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.certificate.JaltaLorCertificateData
import app.scene6.ActionLambda
import com.prinolix.ed.profile.ProfileScreenViewModel
import localization.StringKey
import theme.Fonts

/**
 * The player's certificates (the view model's items): one line per certificate with its level,
 * category and overall percentage, a tap opening its page. Nothing is shown while there is none.
 */
@Composable
fun CertificateSection(modifier: Modifier, viewModel: ProfileScreenViewModel) {
    val certificates = viewModel.items.filterIsInstance<JaltaLorCertificateData>()
    if (certificates.isEmpty()) return
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(4.dp)) {
        certificates.forEach { certificate ->
            // A tap opens the certificate's page (ActionLambda kind 4).
            TextButton(onClick = ActionLambda(viewModel, 4, certificate)) {
                Text(
                    text = "${viewModel.localizationService.get(StringKey.certificate_level)}: " +
                        "${certificate.category} ${certificate.level} ${certificate.overallPercentage}%",
                    color = Color.White,
                    fontSize = 16.sp,
                    fontFamily = Fonts.body,
                )
            }
        }
    }
}
