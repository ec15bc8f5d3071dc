/*
 * Draws a task's image, if it has one, inside a full-width, horizontally centred column. It finds
 * the image file under the task's image directory in the app's files directory. Padding and image
 * height depend on the device type, and phones get the smaller values. When the task has no image
 * directory path, the column stays empty.
 */
package image.practice

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import device.DeviceType
import imageloader.LoadAsyncImage
import imagestyle.ImageDefaults
import uikit.adaptive
import uikit.currentDeviceType
import uikit.lastFileOrNull
import java.io.File

/**
 * Renders the image of an image practice task, if the task has one.
 */
@Composable
internal fun renderImagePractice(viewModel: ImagePracticeViewModel) {
    // Phones get 6 adaptive dp of side padding, and every other device type gets 8.
    val horizontalPadding = when (currentDeviceType()) {
        DeviceType.PHONE -> 6.dp.adaptive()
        else -> 8.dp.adaptive()
    }
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null path skips the lookup and the image altogether.
        viewModel.task.imageDirectoryPath?.let { path ->
            val cacheDir = LocalContext.current.filesDir
            // The path is resolved against Context.filesDir, the app's internal files directory.
            val imgFile = lastFileOrNull(File(cacheDir, path))
            // The image fills the width below a 4 dp gap, with its corners clipped to an 8 dp
            // radius.
            imgFile.LoadAsyncImage(
                "",
                Modifier
                    .fillMaxWidth()
                    .padding(top = 4.dp.adaptive())
                    .clip(RoundedCornerShape(8.dp.adaptive()))
                    .height(
                        when (currentDeviceType()) {
                            // The image is 112 adaptive dp tall on phones and 140 on other
                            // devices.
                            DeviceType.PHONE -> 112.dp.adaptive()
                            else -> 140.dp.adaptive()
                        }
                    ),
                null,
                ImageDefaults.contentScale,
                null,
            )
        }
    }
}
