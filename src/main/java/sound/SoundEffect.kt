package sound

import storage.filter.RawResourceSound

/**
 * The app's short sound effects, each packaged as a raw resource named after the entry in lower
 * case (THEORY_HOLOGRAM_OPEN -> R.raw.theory_hologram_open). SoundPlayer preloads and plays them
 * through [id].
 */
enum class SoundEffect {
    COINS_WIN_FRAME,
    COMBO_ALERT,
    KEYBOARD_HIDE,
    KEYBOARD_OPEN,
    LETTER_ANIM_END,
    LETTER_ANIM_START,
    ON_GAME_CORRECT,
    ON_GAME_MISTAKE,
    PRACTICE_HOLOGRAM_CLOSED,
    PRACTICE_HOLOGRAM_OPEN,
    THEORY_HOLOGRAM_CLOSED,
    THEORY_HOLOGRAM_OPEN,
    TYPE_FAST_CORRECT,
    TYPE_FAST_START,
    WIN_ALERT,
    // Dialogue sounds (DialogueViewModel): speech button press and release, speech start and end,
    // a new dialogue phrase.
    ON_PRESSED,
    ON_RELEASED,
    SPEECH_STARTED,
    SPEECH_ENDED,
    ON_NEW_DIALOGUE_PHRASE;

    /**
     * The raw resource of this effect, looked up by name in the app's R.raw; 0 when the build
     * packages no such resource.
     */
    val id: RawResourceSound
        get() = RawResourceSound(
            runCatching { Class.forName("com.prinolix.ed.R\$raw").getField(name.lowercase()).getInt(null) }
                .getOrDefault(0)
        )
}
