// Stand-in for the Rive renderer (app.rive:rive-android), which no registry serves here.
// How an artboard is fitted into the view.
package app.rive.runtime.kotlin.core

enum class Fit { FILL, CONTAIN, COVER, FIT_WIDTH, FIT_HEIGHT, NONE, SCALE_DOWN, LAYOUT }
