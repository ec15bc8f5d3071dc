package app.audioplayer

/** What an audio player reports to its listeners (AudioPlayStateChanged: it started or paused). */
abstract class PlayerEvent
