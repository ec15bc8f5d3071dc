/*
 * Serializable text task record holding an id and an ordered list of strings.
 */
package app.taskdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.task.TaskDataDb.TextTaskDataDb")
data class TextTaskDataDb(
    val id: Int,
    val data: List<String>
)
