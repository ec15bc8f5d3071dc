/*
 * Supplies dependency-injection factory functions, all static on the companion object, each
 * building its result only from its parameters and keeping no state of its own. Three strands feed
 * one another. Room DAOs are read from AppDatabase and wrapped by repositories. Each API provider
 * builds a Retrofit, carrying an OkHttp client, a JSON converter and a base URL, and creates its
 * interface from it. A Scarlet instance is assembled from a lifecycle and an OkHttp client and
 * turned into the DialogueService proxy. Composite objects such as StatusSync and
 * CharacterSyncRepository take the outputs of simpler providers here as constructor arguments.
 */
package app.di

import android.app.Application
import app.preferences.JaltaLorDatabase
import app.preferences.PrefsServiceHolder
import app.analytics.AnalyticsReporter
import app.apis.ApiModule
import app.auth2.AuthHeaderInterceptor
import app.auth2.RetryInterceptor
import app.auth2.UserAgentInterceptor
import app.characters.CharacterDao
import app.characters.CharacterDaoImpl
import app.characters.CharacterRoomDao
import app.characters.sync.CharacterSyncRepository
import app.checks.ProvideChecks
import app.collector.EnergyAppInfoApi
import app.collector.EnergyInfoFetcher
import app.config.AppConfig
import app.content.versions.ContentVersionProvider
import app.contents.ContentRepository
import app.database.languages.LanguageDaoImpl
import app.database.languages.LanguageRepository
import app.download2.DownloadRepository
import app.download2.FileDownloadApi
import app.energy4.EnergyFlowProvider
import app.event.EnergySocketManager
import app.flow.StatusSync
import app.gesture.GestureHolder
import app.icon.FileDownloader
import app.media.MediaHolder
import app.media2.AudioRecordService
import app.network.character.CharacterApi
import app.networking.NetworkModule
import app.preferences2.AppSharedPreferencesRepository
import app.prefs.SettingsRepository
import app.prefsservice.SettingsService
import app.progress.dao.PersonalWordDao
import app.pronunciation.speech.MicrosoftSpeechService
import app.quiz.ui.AnrUtils
import app.recording.RecordAndEvaluateDependencies
import app.characters.network.CharacterNetworkRepository
import app.remoteconfig.RemoteConfigService
import app.repositories.RepositoryModule
import vip.BelroVioDao
import network.auth.AuthTokenInterceptor
import network.auth.BufferingConverterFactory
import network.auth.TokenRefreshAuthenticator
import app.scene4.dao.SceneContentDao
import app.scene4.SceneContentRepository
import app.scene5.SceneContentApi
import app.scene5.SceneContentDownloader
import app.settings.PreferencesHolder
import app.settings.PreferencesService
import app.shared.FrameLoader
import app.shared.MultiTypeHolder
import app.shared.MultiTask
import app.io.ForwardingSink
import app.state.holder.StateHolder
import app.status2.StatusRepository
import status.data.StatusCategoryDao
import status.data.StatusDao
import status.data.StatusImageDao
import status.data.StatusNameDao
import app.storage.StorageModule
import startup.StartupTask
import app.ui5.NavLambda
import app.belrovio.BelroVioInserter
import com.prinolix.ed.database.AppDatabase
import com.prinolix.ed.network.utils.retrofit.HmacHeaderInterceptor
import energy.EnergyApi
import energy.info2.EnergyInfoRepository
import com.tinder.scarlet.Lifecycle
import com.tinder.scarlet.Scarlet
import com.tinder.scarlet.lifecycle.android.AndroidLifecycle
import com.tinder.scarlet.websocket.okhttp.newWebSocketFactory
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import java.util.concurrent.TimeUnit
import scene.api.DialogueService
import pairing.SceneLoadingPair
import text.TextApi

abstract class AppModule : dagger.internal.Provider<Any> {

    companion object {

        /**
         * Reads the DAO from the Room database and hands it to ProvideChecks.checkProvided before
         * returning it; every DAO provider below follows the same pattern.
         */
        @JvmStatic
        fun provideCharacterDao(database: AppDatabase): CharacterRoomDao =
            database.characterDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideCharacterLocalRepository(module: StorageModule, characterDao: CharacterRoomDao) =
            CharacterDaoImpl(characterDao)

        @JvmStatic
        fun provideCharacterNetworkRepository(
            module: ApiModule,
            serviceBinding: MultiTask,
        ) = CharacterNetworkRepository(serviceBinding)

        /**
         * Builds a fresh Retrofit from the injected builder on every call, so each API interface
         * gets its own Retrofit sharing the builder's client, converter and base URL.
         * SceneContentApi, EnergyAppInfoApi, EnergyApi, FileDownloadApi and TextApi use the same
         * build-then-create pattern.
         */
        @JvmStatic
        fun provideCharacterApi(
            module: NetworkModule,
            retrofit: Retrofit.Builder
        ): CharacterApi = retrofit.build().create(CharacterApi::class.java) as CharacterApi

        /**
         * The six dependencies are passed positionally, so their order here must follow
         * CharacterSyncRepository's constructor; the network side comes from
         * provideCharacterNetworkRepository.
         */
        @JvmStatic
        fun provideCharacterSyncRepository(
            module: RepositoryModule,
            characterNetworkRepository: CharacterNetworkRepository,
            characterDatabaseRepository: CharacterDao,
            fileDownloader: FileDownloader,
            developerAnalyticsRepository: AnalyticsReporter,
            syncSupport: StartupTask,
            appSharedPreferencesRepository: AppSharedPreferencesRepository
        ) = CharacterSyncRepository(
            characterNetworkRepository,
            characterDatabaseRepository,
            fileDownloader,
            developerAnalyticsRepository,
            syncSupport,
            appSharedPreferencesRepository
        )

        /**
         * Creates its own OkHttp client rather than taking an injected one, so its timeouts,
         * authenticator and interceptors are fixed here.
         */
        @JvmStatic
        fun provideRetrofitWithAuth(
            authTokenInterceptor: AuthHeaderInterceptor,
            authenticator: TokenRefreshAuthenticator,
            userAgentInterceptor: UserAgentInterceptor,
            hmacHeaderInterceptor: HmacHeaderInterceptor,
        ): Retrofit.Builder = Retrofit.Builder().apply {
            // The JSON converter comes from AnrUtils.createJson, whose lambda forwards its
            // argument to NavLambda.iconLambda1; request bodies it writes are labeled
            // application/json.
            addConverterFactory(AnrUtils.createJson { NavLambda.iconLambda1(it) }.asConverterFactory("application/json".toMediaType()))
            // OkHttp consults the authenticator only after a 401 response, resending the request
            // it returns or giving up when it returns null.
            client(OkHttpClient.Builder().apply {
                authenticator(authenticator)
                // A connect may take up to 30 s and each read up to 40 s; the write timeout stays
                // at OkHttp's 10 s default.
                connectTimeout(30L, TimeUnit.SECONDS)
                readTimeout(40L, TimeUnit.SECONDS)
                // Application interceptors run in the order added, each seeing the request as
                // changed by the earlier ones: authTokenInterceptor first, then
                // userAgentInterceptor, and hmacHeaderInterceptor last, so it sees any headers the
                // other two set.
                addInterceptor(authTokenInterceptor)
                addInterceptor(userAgentInterceptor)
                addInterceptor(hmacHeaderInterceptor)
            }.build())
            // The base URL comes from the app.server.url system property when set, else the
            // built-in default; Retrofit's baseUrl throws unless the value ends with a slash, so a
            // property value must end with one too.
            baseUrl(System.getProperty("app.server.url", "https://prod-gateway.service.example/"))
        }

        /**
         * Returns an unbuilt OkHttp builder, leaving build() to the consumer, as provideRetrofit
         * does. The timeouts match the client above, but there is no user-agent or HMAC
         * interceptor.
         */
        @JvmStatic
        fun provideAuthHttpClient(
            retryInterceptor: RetryInterceptor,
            authTokenInterceptor: AuthHeaderInterceptor,
            authenticator: TokenRefreshAuthenticator
        ): OkHttpClient.Builder =
            OkHttpClient.Builder().apply {
                authenticator(authenticator)
                connectTimeout(30L, TimeUnit.SECONDS)
                readTimeout(40L, TimeUnit.SECONDS)
                // retryInterceptor is added first, so it wraps authTokenInterceptor: every attempt
                // it sends down the chain passes through authTokenInterceptor again.
                addInterceptor(retryInterceptor)
                addInterceptor(authTokenInterceptor)
            }

        @JvmStatic
        fun provideSceneContentDao(database: AppDatabase): SceneContentDao =
            database.sceneContentDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideSceneContentRepository(
            module: RepositoryModule,
            sceneContentDao: SceneContentDao,
            personalWordDao: PersonalWordDao
        ) = SceneContentRepository(sceneContentDao, personalWordDao)

        @JvmStatic
        fun provideSceneContentApi(module: ApiModule, retrofit: Retrofit.Builder): SceneContentApi =
            retrofit.build().create(SceneContentApi::class.java) as SceneContentApi

        @JvmStatic
        fun provideEnergyAppInfoApi(
            module: NetworkModule,
            retrofit: Retrofit.Builder
        ): EnergyAppInfoApi = retrofit.build().create(EnergyAppInfoApi::class.java) as EnergyAppInfoApi


        /**
         * The energy info path runs API to fetcher to repository: this EnergyInfoFetcher over
         * EnergyAppInfoApi and analytics is what provideEnergyAppInfoRepository wraps in
         * EnergyInfoRepository.
         */
        @JvmStatic
        fun provideEnergyAppInfoHandler(
            module: ApiModule,
            energyAppInfoApi: EnergyAppInfoApi,
            developerAnalyticsRepository: AnalyticsReporter
        ) = EnergyInfoFetcher(energyAppInfoApi, developerAnalyticsRepository)

        @JvmStatic
        fun provideEnergyAppInfoRepository(
            module: ApiModule,
            energyAppInfoRequestHandler: EnergyInfoFetcher,
        ) = EnergyInfoRepository(energyAppInfoRequestHandler)

        /**
         * The EnergyFlowProvider built over the socket manager is one of the inputs StatusSync
         * receives in provideStatusRepository.
         */
        @JvmStatic
        fun provideEnergyNetworkRepository(
            module: NetworkModule,
            energyNetworkService: EnergySocketManager
        ) = EnergyFlowProvider(energyNetworkService)

        /**
         * Unlike provideRetrofitWithAuth, this builds its client from the injected
         * OkHttpClient.Builder, calling build() on each call, so every returned Retrofit.Builder
         * holds a separate OkHttpClient instance.
         */
        @JvmStatic
        fun provideRetrofit(
            httpClient: OkHttpClient.Builder,
        ): Retrofit.Builder = Retrofit.Builder().apply {
            addConverterFactory(AnrUtils.createJson { NavLambda.iconLambda1(it) }.asConverterFactory("application/json".toMediaType()))
            client(httpClient.build())
            // This reads the same app.server.url property as provideRetrofitWithAuth but has a
            // different default, so the two builders reach the same host only when the property is
            // set.
            baseUrl(System.getProperty("app.server.url", "https://api.service.example/"))
        }


        /**
         * Named arguments keep the three services matched to the right constructor parameters,
         * whatever order the parameters are listed in here.
         */
        @JvmStatic
        fun provideSpeechRepository(
            module: StorageModule,
            microsoftSpeechService: MicrosoftSpeechService,
            developerAnalyticsRepository: AnalyticsReporter,
            audioRecordService: AudioRecordService
        ) = RecordAndEvaluateDependencies(
            developerAnalyticsRepository = developerAnalyticsRepository,
            microsoftSpeechService = microsoftSpeechService,
            audioRecordService = audioRecordService
        )

        /**
         * Returns a new AppConfig each time it is called.
         */
        @JvmStatic
        fun provideAnalyticsDependency(module: StorageModule) = AppConfig()

        @JvmStatic
        fun provideBelroVioDao(module: RepositoryModule, database: AppDatabase): BelroVioDao =
            database.belroVioDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideVipRepository(
            module: StorageModule,
            belroVioDao: BelroVioDao
        ) = BelroVioInserter(belroVioDao)

        @JvmStatic
        fun provideRemoteConfigRepository(
            module: NetworkModule,
            remoteConfigService: RemoteConfigService
        ) = ContentVersionProvider(remoteConfigService)

        @JvmStatic
        fun provideProgressApi(
            module: ApiModule,
            retrofit: Retrofit.Builder
        ): EnergyApi = retrofit.build().create(EnergyApi::class.java) as EnergyApi

        /**
         * Assembles the socket service factory. build() copies the adapter factories, so anything
         * added to the builder afterwards is not seen by the built instance.
         */
        @JvmStatic
        fun provideScarletInstance(
            connectionLifecycle: Lifecycle,
            client: OkHttpClient
        ): Scarlet {
            // The web socket factory wraps the injected OkHttpClient, so each socket's opening
            // handshake goes through that client's interceptors and authenticator.
            val builder = Scarlet.Builder()
            // The socket address; on this machine a setting points it at the replacement server.
            builder.webSocketFactory(client.newWebSocketFactory(System.getProperty("app.socket.url", "wss://socket.service.example/")))
            // Scarlet opens the socket while this lifecycle reports started and closes it when it
            // stops, so connect and disconnect follow the combined lifecycle from
            // provideSocketConnectionLifecycle.
            builder.lifecycle(connectionLifecycle)
            // The Flow adapter goes in before build() appends Scarlet's built-in message and
            // stream adapter factories, so it comes first in the list.
            builder.addStreamAdapterFactory(BufferingConverterFactory())
            // build() keeps Scarlet's default backoff strategy, as the configuration did.
            return builder.build()
        }

        /**
         * This PreferencesHolder is what StatusSync receives as statusSharedPreferencesRepository.
         */
        @JvmStatic
        fun provideAppSharedPreferencesRepository(
            module: StorageModule,
            appSharedPreferencesService: PreferencesService
        ) = PreferencesHolder(appSharedPreferencesService)

        @JvmStatic
        fun provideSettingsRepository(
            module: RepositoryModule,
            settingsService: SettingsService
        ) = SettingsRepository(settingsService)

        @JvmStatic
        fun provideAdventureSharedPreferencesRepository(
            module: RepositoryModule,
            adventureSharedPreferencesService: JaltaLorDatabase
        ) = PrefsServiceHolder(adventureSharedPreferencesService)

        /**
         * The four status DAOs come from the DAO providers below; they are passed positionally, so
         * they must keep the constructor's order.
         */
        @JvmStatic
        fun provideStatusLocalRepository(
            module: RepositoryModule,
            statusDao: StatusDao,
            statusNameDao: StatusNameDao,
            statusImageDao: StatusImageDao,
            statusCategoryDao: StatusCategoryDao
        ) = StatusRepository(statusDao, statusNameDao, statusImageDao, statusCategoryDao)

        @JvmStatic
        fun provideStatusCategoryDao(module: StorageModule, database: AppDatabase): StatusCategoryDao =
            database.statusCategoryDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideStatusDao(module: StorageModule, database: AppDatabase): StatusDao =
            database.statusDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideStatusImageDao(module: RepositoryModule, database: AppDatabase): StatusImageDao =
            database.statusImageDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideStatusNameDao(module: RepositoryModule, database: AppDatabase): StatusNameDao =
            database.statusNameDao().also { ProvideChecks.checkProvided(it) }

        /**
         * StatusSync joins the status chain. It takes GestureHolder from
         * provideStatusNetworkRepository, PreferencesHolder, FileDownloader, StatusRepository from
         * provideStatusLocalRepository and EnergyFlowProvider from provideEnergyNetworkRepository,
         * plus a dispatcher passed straight through. All seven go positionally.
         */
        @JvmStatic
        fun provideStatusRepository(
            module: RepositoryModule,
            statusNetworkRepository: GestureHolder,
            statusSharedPreferencesRepository: PreferencesHolder,
            uploadRepository: FileDownloader,
            statusDatabaseRepository: StatusRepository,
            socketsNetworkRepository: EnergyFlowProvider,
            appSharedPreferencesRepository: AppSharedPreferencesRepository,
            ioDispatcher: CoroutineDispatcher
        ) = StatusSync(
            statusNetworkRepository,
            statusSharedPreferencesRepository,
            uploadRepository,
            statusDatabaseRepository,
            socketsNetworkRepository,
            appSharedPreferencesRepository,
            ioDispatcher
        )

        @JvmStatic
        fun provideStatusNetworkRepository(
            module: NetworkModule,
            gestureSource: MultiTypeHolder
        ) = GestureHolder(gestureSource)

        @JvmStatic
        fun provideLanguagesRepository(
            module: RepositoryModule,
            languagesDAO: LanguageDaoImpl
        ) = LanguageRepository(languagesDAO)

        @JvmStatic
        fun provideLanguagesDao(database: AppDatabase): LanguageDaoImpl =
            database.languageDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideVipApiService(
            module: ApiModule,
            retrofit: Retrofit.Builder
        ): FileDownloadApi = retrofit.build().create(FileDownloadApi::class.java) as FileDownloadApi

        @JvmStatic
        fun provideSubscriptionRepository(
            module: NetworkModule,
            downloadRepository: DownloadRepository
        ) = StateHolder(downloadRepository)

        @JvmStatic
        fun provideContentRepository(
            module: NetworkModule,
            mediaSource: MediaHolder
        ) = ContentRepository(mediaSource)

        @JvmStatic
        fun provideContentApi(
            module: ApiModule,
            retrofit: Retrofit.Builder
        ): TextApi = retrofit.build().create(TextApi::class.java) as TextApi

        @JvmStatic
        fun provideRealtimeRepository(
            module: NetworkModule,
            sceneContentDownloader: SceneContentDownloader,
            frameLoader: FrameLoader
        ) = SceneLoadingPair(sceneContentDownloader, frameLoader)

        /**
         * The socket client sets no timeouts or ping interval, so OkHttp's defaults apply. Unlike
         * the REST clients, it carries only the token interceptor and the authenticator.
         */
        @JvmStatic
        fun provideScarletHttpClient(
            scarletTokenInterceptor: AuthTokenInterceptor,
            scarletAuthenticator: TokenRefreshAuthenticator
        ): OkHttpClient {
            return OkHttpClient.Builder().apply {
                addInterceptor(scarletTokenInterceptor)
                authenticator(scarletAuthenticator)
            }.build()
        }

        @JvmStatic
        fun provideSocketConnectionLifecycle(
            application: Application,
            socketConnectionLifecycle: ForwardingSink
        ): Lifecycle {
            // The application in the foreground (throttled by 1000 ms) and connected, combined
            // with the app's own socket connection lifecycle.
            val lifecycle = AndroidLifecycle.ofApplicationForeground(application, 1000L)

            // combineWith yields a lifecycle that is started only while both sources are started.
            // Moving to the background, or the ForwardingSink stopping, closes the socket, which
            // reopens once both are started again.
            return lifecycle.combineWith(socketConnectionLifecycle)
        }

        /**
         * Builds the DialogueService proxy from the Scarlet instance assembled in
         * provideScarletInstance.
         */
        @JvmStatic
        fun createScarletService(module: ApiModule, scarlet: Scarlet): DialogueService {
            // Scarlet checks that the declaration is an interface extending no other, makes one
            // service method per @Send or @Receive method (a method needs exactly one of them)
            // and returns a proxy whose calls go to those methods.
            val service = scarlet.create(DialogueService::class.java)
            ProvideChecks.checkProvided(service)
            return service
        }
    }
}
