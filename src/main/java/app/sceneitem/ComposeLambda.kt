package app.sceneitem

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.AnimationSpecs

/**
 * Renders a scene item with one of two composables; the constructor used picks which one.
 */
class ComposeLambda private constructor(private val content: SceneEvent, private val modifier: Modifier, private val mode: Int){

    /**
     * Content first selects mode 0, which renders SceneItemContent.
     */
    constructor(content: SceneEvent, modifier: Modifier) : this(content, modifier,0)
    /**
     * Modifier first selects mode 1, which renders SceneItemDetails.
     */
    constructor(modifier: Modifier, content: SceneEvent) : this(content, modifier,1)

    @Composable
    fun render(){
        when(mode){
            0 -> AnimationSpecs.SceneItemContent(modifier, content)
            else -> AnimationSpecs.SceneItemDetails(modifier, content)
        }
    }
}
