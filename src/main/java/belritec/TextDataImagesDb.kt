package belritec

import app.mediafile.MediaFileModelDb
import p40.j_2

/**
 * image is the only nullable field, and id is always an Int.
 */
@j_2
data class TextDataImagesDb(
    val id: Int,
    val image: MediaFileModelDb?
)
