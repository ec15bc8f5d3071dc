package app.adventure.db

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/**
 * All three fields are required; choices use RemoveWordsChoiceDb's own keys.
 */
@Serializable(with = RemoveWordsGameDbSerializer::class)
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.games.RemoveWordsGameDb")
data class RemoveWordsGameDb(
  val id: Int,
  val choices: List<RemoveWordsChoiceDb>,
  val additionalChoices: List<String>
) {
  companion object {
    // The entry for id is null; the serializer reads and writes it as an Int itself.
    val serializers = arrayOf<KSerializer<*>?>(
      null,
      ListSerializer(RemoveWordsChoiceDb.serializer()),
      ListSerializer(String.serializer())
    )
  }
}
