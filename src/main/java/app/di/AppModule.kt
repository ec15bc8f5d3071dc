package app.di

import android.app.Application
import app.adventure.AdventurePreferencesRepository
import app.adventure.AdventurePreferencesService
import app.analytics.AnalyticsReporter
import app.apis.ApiModule
import app.auth2.AuthHeaderInterceptor
import app.auth2.GatewayAuthenticator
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
import app.practice.MethodMap
import app.preferences2.AppSharedPreferencesRepository
import app.prefs.SettingsRepository
import app.prefsservice.SettingsService
import app.progress.dao.PersonalWordDao
import app.pronunciation.speech.MicrosoftSpeechService
import app.quiz.ui.AdapterFactory
import app.quiz.ui.AnrUtils
import app.recording.RecordAndEvaluateDependencies
import app.remote.CharacterNetworkRepository
import app.remoteconfig.RemoteConfigService
import app.repositories.RepositoryModule
import app.repository.BelroVioDao
import network.auth.AuthTokenInterceptor
import app.scarlet.SocketStreamAdapter
import network.auth.TokenRefreshAuthenticator
import app.scene4.SceneContentDao
import app.scene4.SceneContentRepository
import app.scene5.SceneContentApi
import app.scene5.SceneContentDownloader
import app.settings.PreferencesHolder
import app.settings.PreferencesService
import app.shared.FrameLoader
import app.shared.MultiTypeHolder
import app.shared.ServiceBinding
import app.sockets.SocketConnectionLifecycle
import app.state.holder.StateHolder
import app.status2.StatusRepository
import status.data.StatusCategoryDao
import status.data.StatusDao
import status.data.StatusImageDao
import status.data.StatusNameDao
import app.storage.StorageModule
import app.sync.SyncSupport
import app.ui5.NavLambda
import app.util.ComponentHelper
import app.util.MediaTypes
import app.belrovio.BelroVioInserter
import com.google.android.gms.internal.measurement.j3_2
import com.prinolix.ed.database.AppDatabase
import com.prinolix.ed.network.utils.retrofit.HmacHeaderInterceptor
import energy.EnergyApi
import energy.info2.EnergyInfoRepository
import gz.q_2
import gz.w_2
import h40.b0_2
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import java.util.concurrent.TimeUnit
import app.text3.g3_2
import o50.s0_2
import scene.api.DialogueService
import pairing.RealtimeRepository
import text.TextApi
import x40.y_2
import x40.z_2

/**
 * Static providers for the dependency graph; each method builds or fetches one dependency from the
 * ones passed in.
 */
abstract class AppModule : k00.b_2 {

    companion object {

        /**
         * DAOs come from the database and go through ProvideChecks.checkProvided before being
         * handed out, as in every DAO provider below.
         */
        @JvmStatic
        fun provideCharacterDao(database: AppDatabase): CharacterRoomDao =
            database.getChapterDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideCharacterLocalRepository(module: StorageModule, characterDao: CharacterRoomDao) =
            CharacterDaoImpl(characterDao)

        @JvmStatic
        fun provideCharacterNetworkRepository(
            module: ApiModule,
            serviceBinding: ServiceBinding,
        ) = CharacterNetworkRepository(serviceBinding)

        /**
         * Each API provider makes its own retrofit.c() call and casts the untyped result to the
         * requested interface.
         */
        @JvmStatic
        fun provideCharacterApi(
            module: NetworkModule,
            retrofit: s0_2
        ): CharacterApi = retrofit.c().b(CharacterApi::class.java) as CharacterApi

        @JvmStatic
        fun provideCharacterSyncRepository(
            module: RepositoryModule,
            characterNetworkRepository: CharacterNetworkRepository,
            characterDatabaseRepository: CharacterDao,
            fileDownloader: FileDownloader,
            developerAnalyticsRepository: AnalyticsReporter,
            syncSupport: SyncSupport,
            appSharedPreferencesRepository: AppSharedPreferencesRepository
        ) = CharacterSyncRepository(
            characterNetworkRepository,
            characterDatabaseRepository,
            fileDownloader,
            developerAnalyticsRepository,
            syncSupport,
            appSharedPreferencesRepository
        )

        @JvmStatic
        fun provideRetrofitWithAuth(
            authTokenInterceptor: AuthHeaderInterceptor,
            authenticator: GatewayAuthenticator,
            userAgentInterceptor: UserAgentInterceptor,
            hmacHeaderInterceptor: HmacHeaderInterceptor,
        ): s0_2 = s0_2().apply {
            // JSON converter with the "application/json" media type; provideRetrofit repeats this
            // exact setup, so changes should be made in both.
            a(p6.l_2.G(AnrUtils.createJson(NavLambda.iconLambda1), MediaTypes.mediaSettings("application/json")))
            // This client is built inline rather than injected, so it differs from
            // provideAuthHttpClient: it has no RetryInterceptor but adds the user-agent and HMAC
            // interceptors.
            b = z_2(y_2().apply {
                g = authenticator
                // The 30 and 40 second values match provideAuthHttpClient.
                b(30L, TimeUnit.SECONDS)
                c(40L, TimeUnit.SECONDS)
                // Interceptors are registered in this order: auth header, then user agent, then
                // HMAC.
                a(authTokenInterceptor)
                a(userAgentInterceptor)
                a(hmacHeaderInterceptor)
            })
            // Base URL differs from the one used by provideRetrofit.
            b(System.getProperty("app.server.url", "https://prod-gateway.service.example/"))
        }

        @JvmStatic
        fun provideAuthHttpClient(
            retryInterceptor: RetryInterceptor,
            authTokenInterceptor: AuthHeaderInterceptor,
            authenticator: GatewayAuthenticator
        ): y_2 =
            y_2().apply {
                g = authenticator
                b(30L, TimeUnit.SECONDS)
                c(40L, TimeUnit.SECONDS)
                // RetryInterceptor is registered before the auth header interceptor.
                a(retryInterceptor)
                a(authTokenInterceptor)
            }

        @JvmStatic
        fun provideSceneContentDao(database: AppDatabase): SceneContentDao =
            database.getNotificationDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideSceneContentRepository(
            module: RepositoryModule,
            sceneContentDao: SceneContentDao,
            personalWordDao: PersonalWordDao
        ) = SceneContentRepository(sceneContentDao, personalWordDao)

        @JvmStatic
        fun provideSceneContentApi(module: ApiModule, retrofit: s0_2): SceneContentApi =
            retrofit.c().b(SceneContentApi::class.java) as SceneContentApi

        @JvmStatic
        fun provideEnergyAppInfoApi(
            module: NetworkModule,
            retrofit: s0_2
        ): EnergyAppInfoApi = retrofit.c().b(EnergyAppInfoApi::class.java) as EnergyAppInfoApi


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

        @JvmStatic
        fun provideEnergyNetworkRepository(
            module: NetworkModule,
            energyNetworkService: EnergySocketManager
        ) = EnergyFlowProvider(energyNetworkService)

        /**
         * Same converter as provideRetrofitWithAuth; the HTTP client and base URL are what set the
         * two apart.
         */
        @JvmStatic
        fun provideRetrofit(
            httpClient: y_2,
        ): s0_2 = s0_2().apply {
            a(p6.l_2.G(AnrUtils.createJson(NavLambda.iconLambda1), MediaTypes.mediaSettings("application/json")))
            b = z_2(httpClient)
            b(System.getProperty("app.server.url", "https://api.service.example/"))
        }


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

        @JvmStatic
        fun provideAnalyticsDependency(module: StorageModule) = AppConfig()

        @JvmStatic
        fun provideBelroVioDao(module: RepositoryModule, database: AppDatabase): BelroVioDao =
            database.getCompletedJaltaLorDao().also { ProvideChecks.checkProvided(it) }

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
            retrofit: s0_2
        ): EnergyApi = retrofit.c().b(EnergyApi::class.java) as EnergyApi

        /**
         * Assembles the socket service factory by hand. Adapter factories are copied into their
         * holders with toList(), so anything added to builder.d or builder.e after those copies is
         * not seen by them.
         */
        @JvmStatic
        fun provideScarletInstance(
            connectionLifecycle: q_2,
            client: z_2
        ): w_2 {
            val builder = gz.u_2()
            val dispatcher = o4.a_2()
            builder.a = qz.b_2(qz.a_2(client, dispatcher))
            builder.b = connectionLifecycle
            val streamAdapterFactories = builder.e
            // SocketStreamAdapter goes in before oz.a_2 is appended below, so it comes first in
            // the list given to AdapterFactory.
            streamAdapterFactories.add(SocketStreamAdapter())
            val lifecycle = builder.b
            // Throws IllegalStateException if builder.a is null; it was assigned just above.
            val webSocketFactory = checkNotNull(builder.a)
            // The same backoff value feeds both the configuration and the stream method factory.
            val backoffStrategy = gz.u_2.i
            val configuration = hz.a_2(lifecycle, webSocketFactory, builder.c, backoffStrategy)
            val messageAdapterFactories = builder.d
            // mz.a_2 is appended after any factories already present in builder.d.
            messageAdapterFactories.add(mz.a_2())
            val messageAdapters = MultiTypeHolder(24, messageAdapterFactories.toList())
            streamAdapterFactories.add(oz.a_2())
            val streamAdapters = AdapterFactory(1, streamAdapterFactories.toList())
            // frameLoader and messageMethodFactory share one messageAdapters instance.
            val frameLoader = FrameLoader(messageAdapters)
            val messageMethodFactory = jz.o_2(messageAdapters)
            val streamMethodFactory = jz.l_2(backoffStrategy, frameLoader, streamAdapters)
            val platform = builder.f
            val methodFactories = ComponentHelper(platform, messageMethodFactory, streamMethodFactory)
            val serviceFactory = cz.c_2(configuration, methodFactories)
            return w_2(platform, serviceFactory)
        }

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
            adventureSharedPreferencesService: AdventurePreferencesService
        ) = AdventurePreferencesRepository(adventureSharedPreferencesService)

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
            database.getStatusDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideStatusDao(module: StorageModule, database: AppDatabase): StatusDao =
            database.getReplayTheoryDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideStatusImageDao(module: RepositoryModule, database: AppDatabase): StatusImageDao =
            database.getSceneConfigDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideStatusNameDao(module: RepositoryModule, database: AppDatabase): StatusNameDao =
            database.getJaltaLorDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideStatusRepository(
            module: RepositoryModule,
            statusNetworkRepository: GestureHolder,
            statusSharedPreferencesRepository: PreferencesHolder,
            uploadRepository: FileDownloader,
            statusDatabaseRepository: StatusRepository,
            socketsNetworkRepository: EnergyFlowProvider,
            appSharedPreferencesRepository: AppSharedPreferencesRepository,
            ioDispatcher: b0_2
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
            database.getQuizDao().also { ProvideChecks.checkProvided(it) }

        @JvmStatic
        fun provideVipApiService(
            module: ApiModule,
            retrofit: s0_2
        ): FileDownloadApi = retrofit.c().b(FileDownloadApi::class.java) as FileDownloadApi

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
            retrofit: s0_2
        ): TextApi = retrofit.c().b(TextApi::class.java) as TextApi

        @JvmStatic
        fun provideRealtimeRepository(
            module: NetworkModule,
            sceneContentDownloader: SceneContentDownloader,
            frameLoader: FrameLoader
        ) = RealtimeRepository(sceneContentDownloader, frameLoader)

        /**
         * Unlike the REST clients, this one sets no timeouts here, only the token interceptor and
         * the authenticator.
         */
        @JvmStatic
        fun provideScarletHttpClient(
            scarletTokenInterceptor: AuthTokenInterceptor,
            scarletAuthenticator: TokenRefreshAuthenticator
        ): z_2 {
            return z_2(y_2().apply {
                a(scarletTokenInterceptor)
                g = scarletAuthenticator
            })
        }

        @JvmStatic
        fun provideSocketConnectionLifecycle(
            application: Application,
            socketConnectionLifecycle: SocketConnectionLifecycle
        ): lz.c_2 {
            val lifecycle = lz.g_2(1000L)

            // constructed only for its side effects, the instance is not kept
            lz.a_2(application, lifecycle)

            return lifecycle.H.a(
                *arrayOf<q_2>(lz.a_2(application))
            ).a(socketConnectionLifecycle)
        }

        /**
         * Builds the DialogueService proxy step by step from the pieces assembled in
         * provideScarletInstance.
         */
        @JvmStatic
        fun createScarletService(module: ApiModule, scarlet: w_2): DialogueService {
            val serviceOptions = scarlet.b
            val serviceInterface = DialogueService::class.java
            // ServiceInterface Validation part
            require(serviceInterface.isInterface) { "Service declarations must be interfaces." }
            // Both checks throw IllegalArgumentException. Rejecting super-interfaces also means
            // declaredMethods below covers every method of the service.
            require(
                serviceInterface.interfaces.isEmpty()
            ) { "Service interfaces must not extend other interfaces." }

            val stream = serviceOptions.s as hz.a_2
            // ServiceConnection creation part
            val connection = g3_2(stream.a.value as q_2, stream.c, stream.d, stream.e)

            val lifecycle = j3_2(connection)

            val methodFactories = serviceOptions.G as ComponentHelper

            // ServiceMethods creation part
            val emptyMethods = mutableListOf<Method>()

            // emptyMethods collects the methods that are kept, not the ones skipped.
            for (method in serviceInterface.declaredMethods) {
                // only platform 1 reports default methods, which are skipped
                val isEmpty = when ((methodFactories.platform as kz.a_2).b) {
                    1 -> method.isDefault
                    else -> false
                }

                if (!isEmpty) emptyMethods += method
            }

            val methods = emptyMethods.map { method ->
                method.annotations.mapNotNull { annotation ->
                    when (annotation) {
                        is sz.b_2 -> methodFactories.messageMethodFactory as jz.o_2
                        is sz.a_2 -> methodFactories.streamMethodFactory as jz.l_2
                        else -> null
                    }
                }.also {
                    // Only sz.b_2 and sz.a_2 count here; other annotations are ignored. A kept
                    // method with neither, or with both, fails with IllegalArgumentException
                    // naming that method.
                    require(it.size == 1) {
                        "A method must have one and only one service method annotation: $method"
                    }
                }.single().let { (it as jz.k_2).a(lifecycle, method) }
            }

            // zip pairs by index. Both lists have equal length because methods is mapped
            // one-to-one from emptyMethods. Keys are distinct because declaredMethods lists each
            // method once.
            val methodMap = MethodMap(emptyMethods.zip(methods).toMap())

            val methodInvocationInterceptors = ServiceBinding(lifecycle, methodMap)

            // Runs once, before the proxy is created and returned.
            val streamStarter = (methodInvocationInterceptors.connectionHolder as j3_2).G as g3_2
            (streamStarter.d as q_2).b(streamStarter.a as iz.a_2)
            // Every call on the returned service goes to the gz.v_2 handler built from scarlet and
            // the bindings. The cast cannot fail, since the proxy implements exactly this
            // interface.
            val service = serviceInterface.cast(
                Proxy.newProxyInstance(
                    serviceInterface.classLoader,
                    arrayOf(serviceInterface),
                    gz.v_2(scarlet, methodInvocationInterceptors)
                )
            )
            ProvideChecks.checkProvided(service)
            return service
        }
    }
}
