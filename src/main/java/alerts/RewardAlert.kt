package alerts

/**
 * A reward alert request: the reward's alert type and the action of its button, shown by the
 * foreground host as a standard alert of that type.
 */
typealias RewardAlert = alert.StandardAlert
