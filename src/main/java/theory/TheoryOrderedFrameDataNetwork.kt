package theory

import content.TheoryExample
import content.TheoryImage
import content.TheorySentence
import content.TheoryTable
import kotlinx.serialization.Serializable

/**
 * Lists typed as nullable may be absent from the data, but contentOrder and title are required.
 */
@Serializable
data class TheoryOrderedFrameDataNetwork(
    val id: Int,
    val title: String,
    val contentOrder: List<ContentOrder>,
    val icons: List<TheoryImage>?,
    val sentences: List<TheorySentence>?,
    val tables: List<TheoryTable>?,
    val type: Int,
    val examples: List<TheoryExample>?
)
