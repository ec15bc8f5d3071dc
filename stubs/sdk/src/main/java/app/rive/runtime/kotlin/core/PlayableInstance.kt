// Stand-in for the Rive renderer (app.rive:rive-android), which no registry serves here.
// An animation or state machine that plays.
package app.rive.runtime.kotlin.core

interface PlayableInstance {
    val name: String
}
