package app.player

/**
 * State of the pronunciation record step of a speaking dialogue: started (with its hint shown or
 * hidden), saved, or completed.
 */
abstract class RecordState
