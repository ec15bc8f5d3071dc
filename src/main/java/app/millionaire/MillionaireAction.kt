package app.millionaire

/**
 * An action sent from the Millionaire frame's choices to its view model.
 */
sealed class MillionaireAction
