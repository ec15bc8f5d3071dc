package app.apis

/**
 * The module instance the REST API and socket service providers of app.di.AppModule are declared
 * on. It holds no state; the providers only take it as their first argument.
 */
class ApiModule
