package app.auth

/** The scene screens compare the signed-in method as SignInType. */
typealias SignInType = auth.SignInMethod
