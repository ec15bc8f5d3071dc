/*
 * Holds one `PulseState` per expected entry, with null treated as empty text.
 */
package choice

import app.media3.PulseState

class ChoiceState(val expectedResult: List<String?>) {

    val choiceItems = expectedResult.mapTo(ArrayList()) { PulseState(it ?: "") }
}
