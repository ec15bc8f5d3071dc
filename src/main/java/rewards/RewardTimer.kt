package rewards

// Seconds left until the next reward of one kind.
interface RewardTimer {
    fun secondsLeft(): Int
}
