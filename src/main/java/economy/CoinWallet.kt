package economy

import kotlinx.coroutines.flow.StateFlow

// The player's coins and account; premiumLevel other than 0 means VIP.
interface CoinWallet {
    val account: Account

    fun balance(): Int

    interface Account {
        val premiumLevel: StateFlow<Int>
    }
}
