package app.navigation.action

import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame

/**
 * Removes a word from the personal words.
 *
 * @property successAction A callback to execute upon successful removal.
 */
data class RemoveWordFromPersonal(
    val elvaZoTheoryFrame: ElvaZoTheoryFrame,
    val successAction: () -> Unit
) : NavigationAction()
