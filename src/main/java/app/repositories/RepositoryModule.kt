package app.repositories

/**
 * The module instance the repository and DAO providers of app.di.AppModule are declared on. It
 * holds no state; the providers only take it as their first argument.
 */
class RepositoryModule
