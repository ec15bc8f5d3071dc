package app.frame

/** The arcade game's frames share the one base in package game. */
typealias GameFrame = game.GameFrame
