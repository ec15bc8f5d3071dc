package app.devsettings.scenes

/**
 * What the developer scenes list shows: every scene (DisplayAll) or the filtered ones
 * (DisplayFiltered).
 */
sealed class DisplayList
