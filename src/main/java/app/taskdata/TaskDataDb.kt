/*
 * Serializable database model that groups task bundles with the text, image and audio task lists.
 */
package app.taskdata

import kotlinx.serialization.Serializable

@Serializable
data class TaskDataDb(
    val tasksBundle: List<TaskBundleDb>,
    val textTasks: List<TextTaskDataDb>,
    val imageTasks: List<ImageTaskDataDb>,
    val audioTasks: List<AudioTaskDataDb>
)
