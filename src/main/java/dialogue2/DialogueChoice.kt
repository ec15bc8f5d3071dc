/*
 * A dialogue choice: localized and English text plus its nextId.
 */
package dialogue2

data class DialogueChoice(
    val localizedText: String,
    val englishText: String,
    val nextId: Int,
)
