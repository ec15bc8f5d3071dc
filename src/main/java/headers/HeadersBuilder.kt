/*
 * Collects header names and values in one flat list and turns it into OkHttp Headers. add checks
 * the name and the value, addLenient checks only the name, and addUnchecked checks neither. The
 * other constructors fill the same list with sentence or word state objects.
 */
package headers

import app.sentence.SentenceModel
import app.storage.AppHelpers
import app.wordcard.WordState
import game.content.InsertWordsSentence
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.Headers

class HeadersBuilder {
    val values: ArrayList<Any?>

    constructor(
        sentences: List<InsertWordsSentence>
    ) {
        values = sentences.map { SentenceModel(it) } as ArrayList<Any?>
    }

    constructor(
        words: List<String>,
        events: MutableSharedFlow<Any>,
        shouldPlayClickSound: MutableState<Boolean>
    ) {
        values = words.map {
            WordState(
                shouldPlayClickSound = shouldPlayClickSound,
                word = it,
                subject = events
            )
        } as ArrayList<Any?>
    }

    constructor() {
        // Capacity 20 leaves room for ten name/value pairs before the list grows.
        values = ArrayList(20)
    }

    fun add(name: String, value: String) {
        AppHelpers.checkHeaderName(name)
        AppHelpers.checkHeaderValue(value, name)
        addUnchecked(name, value)
    }

    // Names and values are stored as alternating entries.
    fun addUnchecked(name: String, value: String) {
        val values = values
        values.add(name)
        // Only the value is trimmed; the name is stored as given.
        values.add(value.trim())
    }

    fun addLenient(name: String, value: String) {
        AppHelpers.checkHeaderName(name)
        addUnchecked(name, value)
    }

    fun build(): Headers {
        return Headers.headersOf(
            *(values.toArray(arrayOfNulls<String>(0)) as Array<String>)
        )
    }

    fun removeAll(name: String) {
        var i = 0

        val values = values
        while (i < values.size) {
            // Names sit at even indexes, so stepping by two compares only names, ignoring case.
            if (name.equals(
                    other = values[i] as String,
                    ignoreCase = true
                )
            ) {
                values.removeAt(index = i)
                values.removeAt(index = i)
                // The two removals shift the next pair into index i, so stepping back two before
                // the step forward rechecks it: for [a,1,A,2,b,3] and "a", both leading pairs go,
                // leaving [b,3].
                i -= 2
            }
            i += 2
        }
    }
}
