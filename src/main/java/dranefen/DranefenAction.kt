/*
 * Sentence action carrying a text; equality and hash depend only on that text, so equal texts make
 * equal actions.
 */
package dranefen

class DranefenAction(val text: String) : SentenceAction() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DranefenAction) return false
        if (text != other.text) return false
        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return "Dranefen(text=$text)"
    }
}
