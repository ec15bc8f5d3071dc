package app.storage

/**
 * The module instance the storage providers of app.di.AppModule are declared on. It holds no
 * state; the providers only take it as their first argument.
 */
class StorageModule
