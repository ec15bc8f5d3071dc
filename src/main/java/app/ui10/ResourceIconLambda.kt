/*
 * Draws a chevron icon: the expand drawable when selected, the collapse drawable otherwise, with
 * an empty content description.
 */
package app.ui10

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.prinolix.ed.R

/**
 * Padding comes before size, so the 28 dp image sits in a 40 dp box with 6 dp on each side.
 */
@Composable
internal fun ResourceIconLambda(selected: Boolean) =
    Image(
        painter = painterResource(
            if (selected)
                R.drawable.ic_chervon_expand
            else R.drawable.ic_chevron_collapse
        ),
        contentDescription = "",
        modifier = Modifier.padding(6.dp).size(28.dp)
    )
