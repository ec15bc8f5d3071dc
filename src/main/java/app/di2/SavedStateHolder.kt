package app.di2

import androidx.lifecycle.SavedStateHandle

/**
 * Holds the SavedStateHandle of one view-model component. SwitchingViewModelProvider reads it for
 * the view models that take a handle.
 */
open class SavedStateHolder(@JvmField val savedStateHandle: SavedStateHandle)
