// Stand-in for the Rive renderer (app.rive:rive-android), which no registry serves here.
// Where a fitted artboard sits in the view.
package app.rive.runtime.kotlin.core

enum class Alignment { TOP_LEFT, TOP_CENTER, TOP_RIGHT, CENTER_LEFT, CENTER, CENTER_RIGHT, BOTTOM_LEFT, BOTTOM_CENTER, BOTTOM_RIGHT }
