package app.audioplayer

/** What an audio player is told to do (AudioRewindRequired: go to a new position). */
abstract class PlayerCommand
