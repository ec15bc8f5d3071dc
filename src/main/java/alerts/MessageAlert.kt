package alerts

/**
 * A message alert request: one alert type and the action of its button. The foreground host takes
 * it as a standard alert; the type decides the text it shows.
 */
typealias MessageAlert = alert.StandardAlert
