package app.di2

import android.content.Context
import android.app.Application
import alert.AppForegroundService
import ads.UnityAdsHolder
import analytics.AnalyticsLogger
import app.ads.reward.AdsRewardApi
import app.ads.reward.AdsRewardClaimer
import app.analytics.AnalyticsReporter
import app.analytics2.ScreenViewLogger
import app.apis.ApiModule
import app.audio.AudioHolder
import app.billing.purchase.BillingStore
import app.billing.purchase.BillingStoreRepository
import app.billing3.BillingController
import app.holder2.ConfigHolder
import app.network.appinfo.AppInfoApi
import app.network.appinfo.AppInfoFetcher
import app.scene.holder.SyncHolder
import billing.BillingApi
import billing.PurchaseVerifier
import app.auth.TokenRefreshApi
import app.auth2.AuthHeaderInterceptor
import app.auth2.AuthTokenHolder
import app.auth2.AuthenticatorHandler
import app.auth2.RetryInterceptor
import app.cache.AppPreferences
import app.event.EnergySocketManager
import app.events3.BackgroundEventSource
import app.holder.ServiceHolder
import app.io.ForwardingSink
import app.media2.MediaRecorderHolder
import app.motion.FlagSetter
import app.navigation2.EventBus
import app.navigation2.EventHub
import app.navigation2.NavEventChannel
import app.navigation2.NavEventDispatcher
import app.language.LanguageApi
import app.languages.LanguagesNetworkRepository
import app.networking.NetworkModule
import app.preferences2.AppSharedPreferencesRepository
import app.socket.SocketStateHolder
import app.session.SessionManager
import app.storage.StorageModule
import app.subscription.SubscriptionStatusApi
import app.subscription.SubscriptionStatusRepository
import app.styles.FlowHolder
import app.system.AppEnvironment
import app.telemetry.AnalyticsTracker
import app.tutorial.TutorialProgress
import com.prinolix.ed.domain.internal.energy.EnergyController
import com.prinolix.ed.internal.service.microsoft.MicrosoftSpeechServiceImpl
import experience.ExperienceRouter
import experience2.ExperienceDomainHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import network.auth.AuthTokenInterceptor
import network.auth.TokenRefreshAuthenticator
import okhttp3.OkHttpClient
import options.DevModeOptions
import playback.PlaybackSettingsLoader
import tracking.EventTracker
import app.onesignal.InitOneSignalUseCase
import app.work.WorkManagerConfig
import com.prinolix.ed.ApplicationClass
import dagger.hilt.internal.GeneratedComponent
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions
import appcontext.ContextModule
import com.prinolix.ed.domain.internal.ads.InitializeUnityAdsUseCase
import com.prinolix.ed.domain.internal.ads.UnityAdsService
import com.prinolix.ed.domain.internal.notification.OneSignalNotificationService
import com.prinolix.ed.domain.usecases.appsFlyer.InitAppsFlyerImpl
import androidx.room.Room
import com.prinolix.ed.database.AppDatabase
import app.adapter.ServiceAdapter
import app.adventure.JaltaLorReplayUseCase
import app.adventure.ReplayTheoryHolder
import app.adventure.AdventureTopicLoader
import app.adventure2.AdventureRepository
import app.adventure2.AdventureStateService
import app.adventure3.AdventureStateHolder
import app.analytics3.SoundAnalyticsTracker
import app.auth.AccountApi
import app.auth.AnonymousRegisterApi
import app.auth.AuthRepository
import app.chapters.ChapterRepository
import app.characters.CharacterDao
import app.characters.CharacterDaoImpl
import app.content.versions.ContentVersionProvider
import app.data.loader.AdventureDatabaseRepository
import app.data.loader.StoryRepository
import app.database.languages.LanguageRepository
import app.dialogue5.DialogueFrameFactory
import app.languages.GetLanguagesUseCase
import app.locale.LocaleTextSource
import app.localization.LocalizationRepository
import app.localization2.LocalizedNameRepository
import app.localization3.LocalizationSceneChecker
import app.progress.ProgressSceneSync
import app.progress2.ProgressApi
import app.quiz.filter.SceneContentBuilder
import app.remoteconfig.RemoteConfigService
import app.replay.ReplayViewModel
import app.replay.SpeechController
import app.scene4.SceneContentDatabaseRepository
import app.scenes.SceneRepository
import app.season.SeasonRepository
import app.speech.TextToSpeechManager
import app.tutorial2.TutorialStateStore
import auth.AuthContract
import auth.AuthViewModel
import episode.holder.EpisodeDaoHolder
import jaltalor.JaltaLorRepository
import localization.StringTable
import remote.AuthRemote
import app.analytics3.ScreenSizeClassifier
import app.download2.DownloadRepository
import app.download2.FileDownloadApi
import app.flow.StatusSync
import app.gesture.GestureHolder
import app.icon.FileDownloader
import app.settings.PreferencesHolder
import app.settings.PreferencesService
import app.shared.MultiTypeHolder
import app.status2.StatusRepository
import energy.EnergyApi
import app.async.DeveloperSettingsHandler
import app.pairing.SceneContentNetworkRepository
import app.scene5.SceneContentApi
import app.scene5.SceneContentDownloader
import app.scene7.SceneContentChecker
import app.scene7.SceneContentFetcher
import app.scene7.SceneContentUpdater2
import app.scene7.SceneVersionChecker
import app.scene7.ScenePreloader
import app.arcade.data.ArcadeEntityLookup
import app.arcade.network.ArcadeNetworkRepository
import app.arcade.sync.ArcadeRepository
import app.character.ArcadeServiceHolder
import arcade.api.ArcadeGamesApi
import arcade.fastround.FastJsonVersionChecker
import arcade.fastround.FastRoundTracker
import app.findwords.FindWordsDataLoader
import app.shared.ContentService
import dialogue4.DialogueBuilder
import app.scene7.SceneLoader
import app.scene7.SceneFrameBuilder

/** Root composition graph holding all application-scoped dependencies. */
class AppComponent(
    @JvmField val contextModule: ContextModule,
) : AppDaggerGraph, GeneratedComponent {

    // This field is the component itself, not a copy, so anything that holds appComponent reaches
    // the same provider fields as this.
    @JvmField
    val appComponent: AppComponent = this

    companion object {

        // Builds the component as Dagger's generated builder does: the context module over the
        // application context. BaseApplication calls it once.
        @JvmStatic
        fun create(context: Context): AppComponent = AppComponent(
            contextModule = ContextModule(context),
        )

        // The providers of the app-wide singletons, as the view-model component reads them; each
        // hands out the component's double-checked provider, not a new instance.
        @JvmStatic
        fun appForegroundProvider(component: AppComponent): dagger.internal.Provider<AppForegroundService> = component.lazyAction

        @JvmStatic
        fun flowHolderProvider(component: AppComponent): dagger.internal.Provider<FlowHolder> = component.lazyMedia

        @JvmStatic
        fun navEventChannelProvider(component: AppComponent): dagger.internal.Provider<NavEventChannel> = component.lazySpeaker

        @JvmStatic
        fun navEventDispatcherProvider(component: AppComponent): dagger.internal.Provider<NavEventDispatcher> = component.lazyStore

        @JvmStatic
        fun screenViewLoggerProvider(component: AppComponent): dagger.internal.Provider<ScreenViewLogger> = component.lazyProfile

        @JvmStatic
        fun analyticsReporterProvider(component: AppComponent): dagger.internal.Provider<AnalyticsReporter> = component.lazyGeo

        @JvmStatic
        fun stringTableProvider(component: AppComponent): dagger.internal.Provider<StringTable> = component.lazyClock

        @JvmStatic
        fun adventureStateServiceProvider(component: AppComponent): dagger.internal.Provider<AdventureStateService> = component.lazyAdventureService

        // The small wrappers the view models take, each new on every call around the shared
        // instances above.

        /** The session's premium status (ServiceAdapter over the session manager). */
        @JvmStatic
        fun commonDependencyHolder(component: AppComponent): ServiceAdapter = ServiceAdapter(component.lazySession.get())

        @JvmStatic
        fun jaltaLorReplayUseCase(component: AppComponent): JaltaLorReplayUseCase =
            JaltaLorReplayUseCase(component.replayTheoryService.get())

        @JvmStatic
        fun replayTheoryHolder(component: AppComponent): ReplayTheoryHolder =
            ReplayTheoryHolder(component.replayTheoryService.get())

        /**
         * A new scene content updater: fetches a scene through the scene content service when the
         * checker finds its stored content out of date. (Every mode of DeveloperSettingsHandler
         * does the same; 0 is the one case 0 builds inline.)
         */
        @JvmStatic
        fun sceneListLoader(component: AppComponent): SceneContentUpdater2 =
            SceneContentUpdater2(
                SceneContentFetcher(component.sceneContentService.get(), DeveloperSettingsHandler(component.lazyPlugin.get(), 0)),
                SceneContentChecker(
                    component.adventureDatabase.get(),
                    component.lazyThrottle.get(),
                    component.contentVersionProvider.get(),
                    component.lazyGeo.get(),
                    DeveloperSettingsHandler(component.lazyPlugin.get(), 0),
                ),
            )

        /** A new scene loader over the content builder, the stored content and the adventure. */
        @JvmStatic
        fun sceneLoader(component: AppComponent): SceneLoader =
            SceneLoader(
                component.createPushDispatcher(),
                component.lazyThrottle.get(),
                component.lazyAdventureService.get(),
                component.lazyGeo.get(),
                DeveloperSettingsHandler(component.lazyPlugin.get(), 0),
                component.appDatabase.get().sceneConfigDao(),
                component.adventureDatabase.get(),
            )

        /** A new frame builder for a scene's frames. */
        @JvmStatic
        fun sceneFrameBuilder(component: AppComponent): SceneFrameBuilder =
            SceneFrameBuilder(
                component.lazyAdventureService.get(),
                component.lazyThrottle.get(),
                component.createPushDispatcher(),
                app.result.Outcomes,
            )

        /** The arcade repository's holder (its kind is not read; 1 as case 3 builds it). */
        @JvmStatic
        fun arcadeServiceHolder(component: AppComponent): ArcadeServiceHolder =
            ArcadeServiceHolder(component.lazyNode.get(), 1)

        /**
         * The fast-round content chain, as case 3 builds it inline: a new version checker, the
         * arcade repository and rows, and a tracker over a new dialogue builder.
         */
        @JvmStatic
        fun contentService(component: AppComponent): ContentService =
            ContentService(
                component.createMigrationRunner(),
                component.lazyNode.get(),
                component.lazyClientCache.get(),
                FastRoundTracker(
                    component.lazyGeo.get(),
                    DialogueBuilder(DialogueFrameFactory(component.lazyBuildInfo.get()), component.lazyPrefs.get()),
                ),
            )

        /** A new scene preloader (the scene's content, its files and its characters). */
        @JvmStatic
        fun scenePreloader(component: AppComponent): ScenePreloader =
            ScenePreloader(
                component.contextModule.context,
                component.sceneContentNetwork.get(),
                component.lazyThrottle.get(),
                app.files.ServiceHolder(AppEnvironment(component.contextModule.context)),
                component.lazyBuildInfo.get(),
            )

        /** The adventure's topics over the adventure state and the local progress. */
        @JvmStatic
        fun adventureTopicLoader(component: AppComponent): AdventureTopicLoader =
            AdventureTopicLoader(component.lazyAdventureService.get(), component.progressDatabase.get())

        @JvmStatic
        fun tutorialStateStore(component: AppComponent): TutorialStateStore =
            TutorialStateStore(component.lazyTutorialProgress.get())

        /** The start-up sync over authentication, ads, push, progress and statuses (one instance). */
        @JvmStatic
        fun syncCoordinator(component: AppComponent): app.sync.SyncCoordinator = component.startupSync.get()

        /** Text-to-speech and the sound player for the workbook's spoken words. */
        @JvmStatic
        fun speechController(component: AppComponent): SpeechController {
            val context = component.contextModule.context
            return SpeechController(
                TextToSpeechManager(context, component.lazyGeo.get()),
                SoundAnalyticsTracker(context, component.lazyGeo.get()),
                component.lazyGeo.get(),
                component.ioDispatcher,
            )
        }
    }

    /** A new AppsFlyer starter on every call (the view models' attribution actions each get one). */
    fun createInitAppsFlyer(): InitAppsFlyerImpl = initAppsFlyer()

    fun initAppsFlyer(): InitAppsFlyerImpl {
        val context = contextModule.context
        Preconditions.checkNotNullFromProvides(context)
        val preferences = lazyPrefs.get()
        return InitAppsFlyerImpl(context, preferences)
    }

    /** A new scene content builder (frames, localized texts, the scene's localization check). */
    fun createPushDispatcher(): SceneContentBuilder =
        SceneContentBuilder(
            DialogueFrameFactory(lazyBuildInfo.get()),
            lazyPrefs.get(),
            lazyGeo.get(),
            LocaleTextSource(GetLanguagesUseCase(lazyLanguages.get()), lazyPrefs.get()),
            LocalizationSceneChecker(lazyPrefs.get(), contentVersionProvider.get(), adventureDatabase.get()),
        )

    /** A new fast-round version check (content versions, the device's files, the arcade rows). */
    fun createMigrationRunner(): FastJsonVersionChecker =
        FastJsonVersionChecker(contentVersionProvider.get(), lazyMicrophone.get(), lazyClientCache.get())

    /** A new find-words data loader over the same three. */
    fun createSessionStore(): FindWordsDataLoader =
        FindWordsDataLoader(contentVersionProvider.get(), lazyMicrophone.get(), lazyClientCache.get())

    fun adsPairUseCase(): InitializeUnityAdsUseCase =
        InitializeUnityAdsUseCase(
            lazyUnityAds.get(),
            lazyPrefs.get(),
        )

    // ---- The bindings the view-model component (SwitchingViewModelProvider) reads ----
    // Each lazyX field is a double-checked provider: the instance is built on the first get() and
    // the same one is handed out afterwards, as a singleton binding of Dagger's is. Nothing here is
    // built while the component itself is constructed.

    /** SwitchingViewModelProvider reads the application context as appModule.context. */
    @JvmField
    val appModule: ContextModule = contextModule

    private fun <T : Any> singleton(build: () -> T): dagger.internal.Provider<T> =
        DoubleCheck.provider(dagger.internal.Provider<T> { build() })

    private val ioDispatcher: CoroutineDispatcher get() = Dispatchers.IO

    // Analytics: one tracker, reported through by the developer analytics reporter.
    private val analyticsTracker = singleton { AnalyticsTracker() }

    @JvmField
    val lazyGeo = singleton { AnalyticsReporter(analyticsTracker.get()) }

    @JvmField
    val lazyProfile = singleton { ScreenViewLogger(AnalyticsLogger(contextModule.context)) }

    // The REST and socket clients of AppModule. The token refresh call goes through a client with
    // no authenticator, so a refresh that fails with 401 does not ask for another refresh.
    // The developer server screen reads the tokens too (FrameLoader's second field).
    @JvmField
    val authTokenHolder = singleton { AuthTokenHolder(contextModule.context) }

    private val tokenRefreshApi = singleton {
        app.di.AppModule.provideRetrofit(OkHttpClient.Builder().addInterceptor(RetryInterceptor()))
            .build().create(TokenRefreshApi::class.java)
    }

    private val authenticatorHandler = singleton { AuthenticatorHandler(authTokenHolder.get(), tokenRefreshApi.get()) }

    private val tokenRefreshAuthenticator = singleton { TokenRefreshAuthenticator(authenticatorHandler.get()) }

    private val restRetrofit = singleton {
        app.di.AppModule.provideRetrofit(
            app.di.AppModule.provideAuthHttpClient(RetryInterceptor(), AuthHeaderInterceptor(authTokenHolder.get()), tokenRefreshAuthenticator.get()),
        )
    }

    // The socket's own connection lifecycle: the energy socket manager drives it, and Scarlet
    // connects only while it and the application lifecycle both allow it.
    private val socketConnectionLifecycle = singleton { ForwardingSink() }

    private val energySocketManager = singleton {
        val scarlet = app.di.AppModule.provideScarletInstance(
            app.di.AppModule.provideSocketConnectionLifecycle(contextModule.context.applicationContext as Application, socketConnectionLifecycle.get()),
            app.di.AppModule.provideScarletHttpClient(AuthTokenInterceptor(authTokenHolder.get()), tokenRefreshAuthenticator.get()),
        )
        EnergySocketManager(app.di.AppModule.createScarletService(ApiModule(), scarlet), socketConnectionLifecycle.get(), authenticatorHandler.get(), lazyGeo.get(), ioDispatcher)
    }

    // Navigation channels and app-wide state holders.
    @JvmField
    val lazyAction = singleton { AppForegroundService() }

    @JvmField
    val lazySpeaker = singleton { NavEventChannel() }

    @JvmField
    val lazyStore = singleton { NavEventDispatcher() }

    @JvmField
    val lazyMap = singleton { BackgroundEventSource() }

    // The developer settings' own navigation channel, and the settings screens' one.
    @JvmField
    val lazyDeveloperNavigator = singleton { EventHub() }

    @JvmField
    val lazySettingsNavigator = singleton { EventBus() }

    @JvmField
    val lazyMedia = singleton { FlowHolder() }

    @JvmField
    val lazyPlugin = singleton { DevModeOptions() }

    // Preferences: the app cache file (AppPreferences kind 2) and the tutorial file.
    @JvmField
    val lazyPrefs = singleton { AppSharedPreferencesRepository(AppPreferences(2, contextModule.context)) }

    @JvmField
    val lazyCamera = singleton { FlagSetter(AppPreferences(1, contextModule.context)) }

    @JvmField
    val lazyTutorialProgress = singleton { TutorialProgress(lazyCamera.get()) }

    @JvmField
    val lazyDatabase = singleton { PlaybackSettingsLoader(lazyPrefs.get()) }

    @JvmField
    val lazyMicrophone = singleton { ServiceHolder(AppEnvironment(contextModule.context)) }

    // Push notifications (oneSignalNotificationServiceProvider).
    @JvmField
    val lazyOneSignal = singleton { OneSignalNotificationService(contextModule.context, lazyProfile.get(), lazyGeo.get()) }

    // Ads.
    @JvmField
    val lazyUnityAds = singleton {
        UnityAdsService(
            contextModule.context,
            analyticsTracker.get(),
            AdsRewardClaimer(restRetrofit.get().build().create(AdsRewardApi::class.java), lazyGeo.get()),
            ioDispatcher,
        )
    }

    @JvmField
    val lazyAdsState = singleton { UnityAdsHolder(lazyUnityAds.get(), 0) }

    // Energy, over the energy socket.
    @JvmField
    val lazyCatalog = singleton { app.di.AppModule.provideEnergyNetworkRepository(NetworkModule(), energySocketManager.get()) }

    @JvmField
    val lazyEnergy = singleton { EnergyController(lazyCatalog.get(), ioDispatcher) }

    // The session's privileges: the energy socket's updates and the purchases-info endpoint.
    @JvmField
    val lazySession = singleton {
        SessionManager(
            lazyCatalog.get(),
            ioDispatcher,
            EventTracker(subscriptionStatusRepository.get()),
        )
    }

    private val subscriptionStatusRepository = singleton {
        SubscriptionStatusRepository(restRetrofit.get().build().create(SubscriptionStatusApi::class.java), lazyGeo.get())
    }

    // Billing: the Play billing client, the purchases-info endpoint, the app-info endpoint (the
    // product list) and the purchase verification endpoint.
    @JvmField
    val lazyBilling = singleton<BillingStore> {
        BillingStoreRepository(
            ioDispatcher,
            BillingController(contextModule.context, lazyGeo.get(), lazyProfile.get(), authTokenHolder.get()),
            ConfigHolder(subscriptionStatusRepository.get()),
            lazyCatalog.get(),
            lazyGeo.get(),
            SyncHolder(AppInfoFetcher(contextModule.context, restRetrofit.get().build().create(AppInfoApi::class.java), lazyGeo.get())),
            AudioHolder(PurchaseVerifier(contextModule.context, restRetrofit.get().build().create(BillingApi::class.java))),
            lazyPrefs.get(),
        )
    }

    private val socketStateHolder = singleton { SocketStateHolder(lazyCatalog.get(), ioDispatcher) }

    @JvmField
    val lazyExperienceDomain = singleton { ExperienceDomainHolder(socketStateHolder.get()) }

    @JvmField
    val lazyExperience = singleton { ExperienceRouter(socketStateHolder.get(), 0) }

    // The languages list endpoint.
    @JvmField
    val lazyLanguagesNetwork = singleton { LanguagesNetworkRepository(restRetrofit.get().build().create(LanguageApi::class.java)) }

    // Speech recording and evaluation.
    @JvmField
    val lazyJob = singleton {
        app.di.AppModule.provideSpeechRepository(
            StorageModule(),
            MicrosoftSpeechServiceImpl(contextModule.context, lazyGeo.get()),
            lazyGeo.get(),
            MediaRecorderHolder(contextModule.context, lazyGeo.get()),
        )
    }

    // ---- The local database and the repositories over it ----
    // The app's one Room database (AppDatabase_Impl); every DAO below comes from it, as AppModule's
    // DAO providers take them.
    private val appDatabase = singleton {
        Room.databaseBuilder(contextModule.context, AppDatabase::class.java, "app_database").build()
    }

    // Progress rows: adventure progress, personal words, completed quizzes and final quizzes,
    // replayed theory.
    private val progressDatabase = singleton {
        val db = appDatabase.get()
        app.progress3.ProgressRepository(
            db.adventureProgressDao(),
            db.personalWordDao(),
            db.completedQuizDao(),
            db.completedJaltaLorDao(),
            db.replayTheoryDao(),
        )
    }

    // The adventure structure stored locally: seasons, episodes, chapters, scenes, final quizzes.
    private val adventureDatabase = singleton<AdventureDatabaseRepository> {
        val db = appDatabase.get()
        StoryRepository(
            SeasonRepository(db.seasonDao()),
            EpisodeDaoHolder(db.episodeDao()),
            ChapterRepository(db.chapterDao()),
            SceneRepository(db.sceneDao()),
            JaltaLorRepository(db.jaltaLorDao()),
        )
    }

    private val contentVersionProvider = singleton { ContentVersionProvider(RemoteConfigService(lazyGeo.get())) }

    @JvmField
    val lazyAdventureService = singleton<AdventureStateService> {
        AdventureRepository(ioDispatcher, progressDatabase.get(), adventureDatabase.get())
    }

    @JvmField
    val lazyAdventureState = singleton { AdventureStateHolder(lazyAdventureService.get()) }

    @JvmField
    val lazyThrottle = singleton<SceneContentDatabaseRepository> {
        val db = appDatabase.get()
        app.scene4.SceneContentRepository(db.sceneContentDao(), db.personalWordDao())
    }

    @JvmField
    val lazyBuildInfo = singleton<CharacterDao> { CharacterDaoImpl(appDatabase.get().characterDao()) }

    @JvmField
    val lazyLanguages = singleton { LanguageRepository(appDatabase.get().languageDao()) }

    // The app's strings in the user's language, from the localization table.
    @JvmField
    val lazyClock = singleton {
        StringTable(LocalizedNameRepository(LocalizationRepository(appDatabase.get().localizationDao()), lazyPrefs.get()), ioDispatcher, contextModule.context.resources)
    }

    // Scene progress: the progress endpoint and the local progress, scene config and content.
    @JvmField
    val lazyProgress = singleton {
        ProgressSceneSync(
            app.progress2.ProgressRepository(restRetrofit.get().build().create(ProgressApi::class.java), lazyGeo.get(), authTokenHolder.get()),
            progressDatabase.get(),
            lazyGeo.get(),
            appDatabase.get().sceneConfigDao(),
            lazyThrottle.get(),
            adventureDatabase.get(),
        )
    }

    // The replay-theory service the recommendation quiz and the replay screens share.
    private val replayTheoryService = singleton {
        ReplayViewModel(lazyThrottle.get(), progressDatabase.get(), lazyAdventureService.get(), lazyProfile.get(), ioDispatcher)
    }

    // Authentication (anonymous registration, the account endpoints, the tokens).
    @JvmField
    val lazyAuth = singleton<AuthContract> {
        AuthViewModel(
            AuthRemote(
                AuthRepository(
                    restRetrofit.get().build().create(AnonymousRegisterApi::class.java),
                    restRetrofit.get().build().create(AccountApi::class.java),
                    authTokenHolder.get(),
                    lazyGeo.get(),
                    contextModule.context,
                ),
            ),
            lazyPrefs.get(),
            lazyCatalog.get(),
            lazyGeo.get(),
        )
    }

    // Scene content from the server (or the bundled assets), stored locally after the version and
    // localization checks.
    private val sceneContentNetwork = singleton {
        val context = contextModule.context
        SceneContentNetworkRepository(
            SceneContentDownloader(restRetrofit.get().build().create(SceneContentApi::class.java), ScreenSizeClassifier(context), lazyGeo.get()),
            SceneContentNetworkRepository.FrameLoader(context, lazyGeo.get()),
        )
    }

    private val sceneContentService = singleton {
        app.scene3.SceneContentRepository(
            ioDispatcher,
            sceneContentNetwork.get(),
            lazyPrefs.get(),
            fileDownloader.get(),
            contentVersionProvider.get(),
            lazyThrottle.get(),
            SceneVersionChecker(adventureDatabase.get(), lazyThrottle.get(), contentVersionProvider.get(), lazyGeo.get()),
            lazyGeo.get(),
            LocalizationSceneChecker(lazyPrefs.get(), contentVersionProvider.get(), adventureDatabase.get()),
        )
    }

    // The arcade: the stored arcade rows and the arcade repository over the games endpoint.
    @JvmField
    val lazyClientCache = singleton { ArcadeEntityLookup(appDatabase.get().arcadeDao()) }

    @JvmField
    val lazyNode = singleton {
        ArcadeRepository(
            ioDispatcher,
            ArcadeNetworkRepository(restRetrofit.get().build().create(ArcadeGamesApi::class.java)),
            lazyClientCache.get(),
            lazyGeo.get(),
            lazyMicrophone.get(),
            contentVersionProvider.get(),
            lazyPrefs.get(),
            fileDownloader.get(),
            lazyCatalog.get(),
        )
    }

    // Downloads of content files (the file endpoint and the app's file cache).
    private val fileDownloader = singleton {
        FileDownloader(
            contextModule.context,
            DownloadRepository(restRetrofit.get().build().create(FileDownloadApi::class.java), lazyGeo.get()),
            AppEnvironment(contextModule.context),
            lazyGeo.get(),
        )
    }

    // The user's statuses: the status endpoint (kind 22 holder, with the screen's size class), the
    // status preferences, uploads and the status tables.
    private val statusSync = singleton {
        val db = appDatabase.get()
        StatusSync(
            GestureHolder(MultiTypeHolder(restRetrofit.get().build().create(EnergyApi::class.java), ScreenSizeClassifier(contextModule.context))),
            PreferencesHolder(PreferencesService(contextModule.context)),
            fileDownloader.get(),
            StatusRepository(db.statusDao(), db.statusNameDao(), db.statusImageDao(), db.statusCategoryDao()),
            lazyCatalog.get(),
            lazyPrefs.get(),
            ioDispatcher,
        )
    }

    private val startupSync = singleton {
        app.sync.SyncCoordinator(lazyUnityAds.get(), lazyAuth.get(), lazyOneSignal.get(), lazyProgress.get(), statusSync.get())
    }

    // Sets ApplicationClass's @Inject fields, as Hilt's generated injector does. The worker factory
    // has no entries yet: NotificationService's entry needs its use cases in this component.
    override fun injectApplicationClass(applicationClass: ApplicationClass) {
        applicationClass.workManagerConfig = WorkManagerConfig(emptyMap())
        applicationClass.initOneSignalUseCase = InitOneSignalUseCase(lazyOneSignal.get())
        applicationClass.initAppsFlyerUseCase = initAppsFlyer()
        applicationClass.initializeUnityAdsUseCase = adsPairUseCase()
    }
}
