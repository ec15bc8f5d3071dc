package app.adventure3

import app.adventure2.AdventureStateService

/**
 * Hands the adventure state service to the screens that take it as one dependency; readers cast
 * adventureStateService to AdventureRepository where they need more than the interface.
 */
class AdventureStateHolder(val adventureStateService: AdventureStateService)
