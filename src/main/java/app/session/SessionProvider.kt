package app.session

import app.premium.PremiumStatusSource

/**
 * The user's current privileges, free or premium. SessionManager implements it and keeps the
 * latest status observed from the preferences flow.
 */
interface SessionProvider {
    fun getState(): PremiumStatusSource
}
