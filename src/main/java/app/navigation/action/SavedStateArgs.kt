package app.navigation.action

import androidx.lifecycle.SavedStateHandle
import app.navigation2.NavigationArgs
import kotlinx.serialization.json.Json

/**
 * The screen arguments stored as JSON under the destination's key (the argName of an empty
 * instance, so T needs a public no-argument constructor). A missing entry decodes as "" and fails
 * like any malformed value, with the same message the view models throw.
 */
inline fun <reified T : NavigationArgs> SavedStateHandle.getArgs(): T = try {
    Json.decodeFromString<T>(get<String>(T::class.java.newInstance().argName) ?: "")
} catch (e: Exception) {
    throw Exception("Error, most likely you used the wrong type of argument or forgot to specify serialization! ")
}
