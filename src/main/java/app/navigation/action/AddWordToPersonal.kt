package app.navigation.action

import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame

/**
 * Adds a word to the personal words.
 *
 * @property successAction A callback to execute upon successful addition.
 */
data class AddWordToPersonal(
    val elvaZoTheoryFrame: ElvaZoTheoryFrame, val successAction: () -> Unit
) : NavigationAction()
