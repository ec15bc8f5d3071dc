package user

import app.navigation2.ProfileScreenArgs

// Signs the player in with a Google token for the profile screen's arguments.
interface UserRepository {
    suspend fun signInWithGoogle(token: String, args: ProfileScreenArgs)
}
