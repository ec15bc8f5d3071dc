package panels

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.prinolix.ed.workbook.WorkbookViewModel

/**
 * The workbook: a progress indicator while it loads or a submission runs.
 */
@Composable
fun WorkbookScreen(viewModel: WorkbookViewModel) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        if (viewModel.isLoading.value || viewModel.isSubmitting.value) {
            CircularProgressIndicator()
        }
    }
}
