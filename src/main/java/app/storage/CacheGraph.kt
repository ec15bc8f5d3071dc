/*
 * Builds the storage, clock, writer, reader, scheduler and upload objects from an Android Context
 * inside the constructor, and keeps some of them in public fields. One CacheStorage made from the
 * context goes to the cache, writer, config, scheduler and upload factories, and the same two
 * clock values feed several factories. The provider kept as eventStoreProvider is handed to the
 * scheduler, uploader and initializer, and is also stored as readerProvider. close() delegates to
 * releaseResources(), which takes the object from readerProvider and closes it.
 */
package app.storage

import android.content.Context
import backend.CacheProvider
import backend.WriterFactory
import eventstore.ReaderSource
import factory.CacheStorage
import factory.ProviderFactory
import naming.NamingModule
import provider.Provider
import scheduling.ConfigFactory
import scheduling.SchedulerFactory
import schema.SchemaModule
import timing.TimingModule
import upload.CacheSource
import uptime.UptimeModule
import java.io.Closeable

/**
 * Wires the storage providers together; closing it closes the store held by [readerProvider].
 */
class CacheGraph(
    _context: Context?
): Closeable {
    /**
     * Declared above the init block, so it is assigned before init reads it as executorProvider.
     */
    @JvmField
    var sharedState: Provider<*> = ProviderFactory.create(kotlin.jvm.internal.o_2.d_3)
    @JvmField
    var storage: CacheStorage
    @JvmField
    var cacheProvider: Provider<*>
    @JvmField
    var writerFactory: WriterFactory
    /**
     * The same provider object that the scheduler, uploader and initializer receive;
     * releaseResources() expects its value to be a ReaderSource.
     */
    @JvmField
    var readerProvider: Provider<*>
    @JvmField
    var writerProvider: Provider<*>

    init {
        if (_context == null) {
            throw NullPointerException("instance cannot be null")
        }
        val contextInstance = CacheStorage(_context)
        storage = contextInstance
        val eventClock = TimingModule.eventClock
        val uptimeClock = UptimeModule.uptimeClock
        val creationFactory = WriterFactory(contextInstance, eventClock, uptimeClock, 0)
        cacheProvider = ProviderFactory.create(CacheProvider(contextInstance, creationFactory))
        val schemaStorage = storage
        val databaseName = NamingModule.databaseName
        val schemaVersion = SchemaModule.schemaVersion
        writerFactory = WriterFactory(schemaStorage, databaseName, schemaVersion, 1)
        val packageNameProvider = ProviderFactory.create(ConfigFactory(schemaStorage, 1))
        val storeConfig = StoreModule.storeConfig
        val schemaFactory = writerFactory
        // Built after writerFactory and packageNameProvider because both are passed in.
        val eventStoreProvider = ProviderFactory.create(
            ReaderFactory(eventClock, uptimeClock, storeConfig, schemaFactory, packageNameProvider, 2)
        )
        readerProvider = eventStoreProvider
        val schedulingConfig = ConfigFactory(eventClock, 0)
        val workStorage = storage
        val workScheduler = SchedulerFactory(workStorage, eventStoreProvider, schedulingConfig, uptimeClock, 0)
        val executorProvider = sharedState
        val backendProvider = cacheProvider
        // The reader provider is passed twice here, in two argument positions.
        val scheduler = ReaderFactory(executorProvider, backendProvider, workScheduler, eventStoreProvider, eventStoreProvider, 1)
        val uploader = CacheSource(
            workStorage,
            backendProvider,
            eventStoreProvider,
            workScheduler,
            executorProvider,
            eventStoreProvider,
            eventStoreProvider
        )
        val workInitializer = SchedulerFactory(executorProvider, eventStoreProvider, workScheduler, eventStoreProvider, 1)
        writerProvider = ProviderFactory.create(
            ReaderFactory(eventClock, uptimeClock, scheduler, uploader, workInitializer, 0)
        )
    }

    /**
     * Closes the store supplied by [readerProvider].
     */
    fun releaseResources() {
        // A value that is not a ReaderSource fails here with ClassCastException, before anything
        // is closed.
        val reader = readerProvider.get() as ReaderSource
        reader.close()
    }

    override fun close() {
        releaseResources()
    }
}
