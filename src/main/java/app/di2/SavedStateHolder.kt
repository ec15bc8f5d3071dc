package app.di2

import androidx.lifecycle.SavedStateHandle

/**
 * Holds the SavedStateHandle of one view-model component. SwitchingViewModelProvider reads it for
 * the view models that take a handle.
 */
open class SavedStateHolder(@JvmField val savedStateHandle: SavedStateHandle) {
    companion object {
        /** The holder's handle, as the workbook's case reads it (the same as the field). */
        @JvmStatic
        fun accessSavedStateHandle(holder: SavedStateHolder): SavedStateHandle = holder.savedStateHandle
    }
}
