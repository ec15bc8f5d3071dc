package app.expand

import app.voice.Dranefen

class ExpandableSection constructor(
    val id: Int,
    val title: String?,
    val list: List<Any>,
    val subItems: List<Any>?,
    val scope: k40.e0_2<Dranefen>?,
) {
    /**
     * Sections start collapsed.
     */
    val expanded: m0.j1_2<Boolean> = kotlin.jvm.internal.o_2.E(false)

    /**
     * When scope is null, the text is dropped.
     */
    fun emitText(text: String) {
        scope?.f(Dranefen(text))
    }
}
