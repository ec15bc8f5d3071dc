package layouts

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.prinolix.ed.home.foreground.certificate.CertificateScreenViewModel

/**
 * The certificate's holder name: the stored name, or a field to enter one that is handed to the
 * view model's name prompt.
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
        } else {
            val input = remember { mutableStateOf("") }
            TextField(value = input.value, onValueChange = { input.value = it }, isError = viewModel.nameError.value == true)
            Button(onClick = { viewModel.promptName(input.value) }) { Text("OK") }
        }
    }
}
