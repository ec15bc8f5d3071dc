package app.networking

/**
 * The module instance the network repository providers of app.di.AppModule are declared on. It
 * holds no state; the providers only take it as their first argument.
 */
class NetworkModule
