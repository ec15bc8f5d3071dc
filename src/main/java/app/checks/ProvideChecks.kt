package app.checks

import dagger.internal.Preconditions

/** The check every provider of app.di.AppModule runs on what it hands out. */
object ProvideChecks {
    /** Throws NullPointerException ("Cannot return null from a non-@Nullable @Provides method") for null. */
    @JvmStatic
    fun <T> checkProvided(value: T): T = Preconditions.checkNotNullFromProvides(value)
}
