package rewards

// How many rewards of one kind are still left.
interface RewardCounter {
    fun remaining(): Int
}
