package app.analytics2

/** What a default practice task shows; the ordinal order is Word, Image, Listen, Text. */
enum class GameSubtype {
    WORD,
    IMAGE,
    LISTEN,
    TEXT
}
