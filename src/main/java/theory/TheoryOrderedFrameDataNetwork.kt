/*
 * Serializable frame with an id, a title, a type, a required contentOrder list and four nullable
 * lists of icons, sentences, tables and examples. None of the fields has a default, so each must
 * be present in the input, although the nullable lists may be null.
 */
package theory

import app.theory.network.TheoryExampleNetwork as TheoryExample
import app.theory.network.TheoryImageNetwork as TheoryImage
import app.theory.network.TheorySentenceNetwork as TheorySentence
import app.theory.network.TheoryTableNetwork as TheoryTable
import kotlinx.serialization.Serializable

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
