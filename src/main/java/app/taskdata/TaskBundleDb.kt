/*
 * Serializable bundle grouping TaskDb entries under one id.
 */
package app.taskdata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list element is encoded and decoded through TaskDbSerializer.
 */
@Serializable
@SerialName("com.prinolix.ed.database.adventure.scenecontent.model.practice.task.TaskDataDb.TaskBundleDb")
data class TaskBundleDb(
    val id: Int,
    val data: List<@Serializable(with = TaskDbSerializer::class) TaskDb>
)
