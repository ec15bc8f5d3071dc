/*
 * Immutable event value holding an Android Context, typed as a SceneLoader.
 */
package app.events

import android.content.Context

data class OnRewardButtonClick(val context: Context) : SceneLoader
