package app.db.replay

/**
 * The stored replay character (id, position, emotion_id) is the Java class ArcadeReplayCharacter,
 * whose toString already names it ArcadeReplayCharacterDb.
 */
typealias ArcadeReplayCharacterDb = ArcadeReplayCharacter
