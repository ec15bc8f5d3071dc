package app.game.item

/**
 * An item of the developer games list: a game type header, a scene bundle header or a scene game.
 */
interface GameItemViewModel
