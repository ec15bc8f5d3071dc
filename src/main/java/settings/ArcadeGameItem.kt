package settings

/**
 * One row of the developer arcade screen: the game's label and what a tap on it does.
 */
class ArcadeGameItem(
    val title: String,
    val onClick: () -> Unit,
)
