package rewards

// A reward feed the shop holds for its screen (share link, coin offers).
interface RewardTracker
