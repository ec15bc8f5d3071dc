/*
 * Applies the adding or removing of one frame to both word grids of the view model. Branch 0 marks
 * the frame selected in the light grid and appends an expanded entry to the dark grid; any other
 * branch deselects it in both grids and drops it from the dark grid's list.
 */
package elvazo.vocab

import com.prinolix.ed.domain.model.scene.frame.ElvaZoTheoryFrame
import kotlin.jvm.internal.Lambda
import app.drararo.ThemeVariant
import app.sylerel.ui.SyleRelState

/**
 * Adds [frame] to every word grid (branch 0) or removes it from them (any other branch).
 */
internal class SyncPersonalWordsLambda(
    private val viewModel: SyleRelViewModel,
    private val frame: ElvaZoTheoryFrame,
    private val branch: Int,
) : Lambda<Any>(0), Function0<Any> {

    private fun syncPersonalWords() {
        val dark = ThemeVariant.DARK
        val light = ThemeVariant.LIGHT
        when (branch) {
            0 -> {
                viewModel.actions.forEach { syleRel ->
                    when (syleRel.repository) {
                        light -> syleRel.setFrameSelected(frame.id, isSelected = true)
                        dark -> {
                            // A frame id already present in the dark grid is not added again, so
                            // repeated adds leave a single entry.
                            val exists = syleRel.frames.find { it.frame.id == frame.id } != null
                            if (!exists) {
                                syleRel.frames.add(
                                    SyleRelState(
                                        frame = frame,
                                        eventChannel = syleRel.eventChannel,
                                        isExpanded = true,
                                        localizationService = syleRel.localizationService,
                                    ),
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                viewModel.actions.forEach { syleRel ->
                    when (syleRel.repository) {
                        light -> syleRel.setFrameSelected(frame.id, isSelected = false)
                        dark -> {
                            syleRel.setFrameSelected(frame.id, isSelected = false)
                            // Every entry with this id is removed; an id missing from the list
                            // leaves the list unchanged.
                            syleRel.frames.removeIf { it.frame.id == frame.id }
                        }
                    }
                }
            }
        }
    }

    /**
     * Both branches call the same method, which makes the branch choice itself.
     */
    override fun invoke(): Any {
        return when (branch) {
            0 -> syncPersonalWords()
            else -> syncPersonalWords()
        }
    }
}
