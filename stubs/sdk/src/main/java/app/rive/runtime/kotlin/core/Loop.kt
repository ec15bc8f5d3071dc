// Stand-in for the Rive renderer (app.rive:rive-android), which no registry serves here.
// How an animation repeats.
package app.rive.runtime.kotlin.core

enum class Loop { ONESHOT, LOOP, PINGPONG, AUTO }
